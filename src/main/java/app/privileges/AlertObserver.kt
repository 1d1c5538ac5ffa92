/*
 * Shows a privileges alert as a dialog when its isCode18003 flag is set. Otherwise it shows a long
 * danger snackbar on the fragment's view.
 */
package app.privileges

import com.google.android.material.snackbar.Snackbar
import com.t2p.developer.BBQ.model.common.Alert

class AlertObserver(
    private val fragment: PrivilegesFragment
) : (Alert) -> Unit {

    override fun invoke(alert: Alert) {
        if (alert.isCode18003) {
            // When a helper returns null, nothing is shown.
            fragment.dialogHelper
                .createAlert(fragment.context, alert)
                ?.show()
        } else {
            // view!! throws if the fragment has no view when the alert arrives.
            fragment.snackbarHelper
                .createDanger(
                    fragment.context,
                    fragment.view!!,
                    alert.message,
                    Snackbar.LENGTH_LONG
                )?.show()
        }
    }

}
