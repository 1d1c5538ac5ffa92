/*
 * Handles an alert for LoginWithCardFragment. It re-enables the login button and hides its
 * progress bar so the user can retry, then shows the alert as a dialog when dialogHelper builds
 * one.
 */
package app.login.card

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.common.Alert

class AlertDialogHandler(private val fragment: LoginWithCardFragment) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnLogin).apply {
            isClickable = true
        }
        fragment.requireView().findViewById<ProgressBar>(R.id.pbLogin).apply {
            visibility = View.GONE
        }
        fragment.dialogHelper.createAlert(fragment.context, alert)?.show()
    }
}
