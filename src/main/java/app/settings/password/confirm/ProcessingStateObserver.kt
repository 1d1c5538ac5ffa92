/*
 * Locks the confirm button and shows its progress bar while the password confirmation is
 * processing.
 */
package app.settings.password.confirm

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.state.LoadState
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment

class ProcessingStateObserver(val fragment: ConfirmPasswordFragment) : Observer<LoadState> {

    override fun onChanged(t: LoadState?) {
        // Only PROCESSING changes the views. Other states and null leave the button and the
        // progress bar as they are, so nothing here makes the button clickable again.
        if (t == LoadState.PROCESSING) {
            fragment.requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                    .let { it.isClickable = false }
            fragment.requireView().findViewById<ProgressBar>(R.id.pbConfirm)
                    .let { progressBar -> progressBar.visibility = View.VISIBLE }
        }
    }

}
