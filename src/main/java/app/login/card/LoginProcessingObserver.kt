/*
 * Reacts to load-state changes by hiding the soft keyboard and, while the state is PROCESSING,
 * making the login button unclickable and showing the progress bar.
 */
package app.login.card

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.state.LoadState
import com.t2p.developer.BBQ.R

class LoginProcessingObserver<T>(private val fragment: LoginWithCardFragment): Observer<T> {
    override fun onChanged(t: T?) {
        // The cast is to a non-null LoadState, so delivering null to this observer throws.
        val loadState = t as LoadState
        val inputMethodManager =
            fragment.context?.let { (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) }
        // The keyboard is hidden on every state change, not just PROCESSING. The !! throws if the
        // context is null.
        inputMethodManager!!.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
        // Only PROCESSING touches the button and progress bar; any other state only hides the
        // keyboard.
        if (loadState == LoadState.PROCESSING) {
            fragment.requireView().findViewById<AppCompatButton>(R.id.btnLogin).apply {
                isClickable = false
            }
            fragment.requireView().findViewById<ProgressBar>(R.id.pbLogin).apply {
                visibility = View.VISIBLE
            }
        }
    }
}
