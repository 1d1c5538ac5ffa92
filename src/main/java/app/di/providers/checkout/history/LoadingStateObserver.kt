package app.di.providers.checkout.history

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import app.state.LoadState
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment
import u.o.s_2

/**
 * Disables the confirm button and shows its spinner only while the state is PROCESSING. Any other
 * state, including null, restores them.
 */
class LoadingStateObserver<T>(private val fragment: CreateNewPasswordFragment) : s_2<Any?> {
    override fun a(loadState: Any?) {
        val state = loadState as LoadState?
        val processing = state == LoadState.PROCESSING

        (fragment.findCachedViewById(R.id.btnConfirm) as AppCompatButton).isClickable = !processing
        (fragment.findCachedViewById(R.id.pbConfirm) as ProgressBar).visibility = if (processing) View.VISIBLE else View.GONE
    }
}
