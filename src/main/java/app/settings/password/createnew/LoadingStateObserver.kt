/*
 * Locks the confirm button and shows its progress bar while the update request is in flight,
 * driven by the view model's state.
 */
package app.settings.password.createnew

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import app.state.LoadState
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment
import androidx.lifecycle.Observer

class LoadingStateObserver<T>(private val fragment: CreateNewPasswordFragment) : Observer<T> {
    override fun onChanged(loadState: T) {
        // Any value but PROCESSING, null included, makes the button clickable again and hides the
        // progress bar.
        val state = loadState as LoadState?
        val processing = state == LoadState.PROCESSING

        (fragment.findCachedView(R.id.btnConfirm) as AppCompatButton).isClickable = !processing
        (fragment.findCachedView(R.id.pbConfirm) as ProgressBar).visibility = if (processing) View.VISIBLE else View.GONE
    }
}
