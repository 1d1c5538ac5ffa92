/*
 * Turns each Alert into either a dialog or a long danger snackbar, both built by helpers held on
 * the fragment.
 */
package app.privileges.list

import com.google.android.material.snackbar.Snackbar
import com.t2p.developer.BBQ.model.common.Alert

class AlertHandler(private val fragment: PrivilegeListFragment) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        when {
            // Alerts with code 18003 get a dialog. All others get a snackbar on the fragment's
            // view.
            alert.isCode18003 -> {
                // A null dialog from the helper is skipped.
                this.fragment.dialogHelper
                    .createAlert(this.fragment.context, alert)
                    ?.show()
            }
            else -> {
                // requireView() throws when the fragment has no view. A null snackbar from the
                // helper shows nothing.
                this.fragment.snackbarHelper
                    .createDanger(
                        this.fragment.context,
                        this.fragment.requireView(),
                        alert.message,
                        Snackbar.LENGTH_LONG
                    )
                    ?.show()
            }
        }
    }
}
