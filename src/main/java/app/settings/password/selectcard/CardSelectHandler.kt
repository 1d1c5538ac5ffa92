/*
 * Card-click callback that replaces the adapter's list with the single card matching the clicked
 * number. It then swaps in CardNavigationAnimator, so navigation waits for the resulting item
 * animations.
 */
package app.settings.password.selectcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.selectcard.SelectCardFragment

class CardSelectHandler(val fragment: SelectCardFragment):((View, String) -> Unit) {
    override fun invoke(view: View, cardNo: String) {
        // The first four characters are dropped before lookup, and a miss yields an empty list.
        fragment.adapter?.submitList( listOfNotNull(fragment.viewModel.repository.findCard(cardNo.substring(4))))
        val rvCards = fragment.requireView().findViewById<RecyclerView>(R.id.rvCards)
        rvCards.itemAnimator = CardNavigationAnimator(this, cardNo)
    }
}
