/*
 * CardSelectHandler installs this item animator after narrowing the list to one card. When the
 * counted animations drain to zero, it navigates with the card number under the key cardNo.
 */
package app.settings.password.selectcard

import android.os.Handler
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.t2p.developer.BBQ.R

// Counts started add/remove animations and navigates once all of them have finished.
class CardNavigationAnimator(val parent: CardSelectHandler, val cardNo: String) : DefaultItemAnimator() {
    var pendingAnimations = 0

    override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
        // Finishes that arrive while the count is zero are ignored, so the count never goes
        // negative.
        if (pendingAnimations != 0) {
            pendingAnimations--
            if (pendingAnimations == 0) {
                // Navigation is posted 200 ms later on the current thread's looper.
                Handler().postDelayed({
                    parent.fragment.findNavController().navigate(R.id.action_confirm_password,
                            bundleOf("cardNo" to cardNo))
                }, 200)

            }
        }
    }

    override fun onAddStarting(item: RecyclerView.ViewHolder) { pendingAnimations++ }
    override fun onRemoveStarting(item: RecyclerView.ViewHolder) { pendingAnimations++ }
}
