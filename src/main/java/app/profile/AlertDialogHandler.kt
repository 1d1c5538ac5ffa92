/*
 * Shows each profile alert as a dialog from the fragment's dialog helper. When the helper returns
 * null, nothing is shown.
 */
package app.profile

import com.t2p.developer.BBQ.model.common.Alert

class AlertDialogHandler(private val fragment: ProfileFragment) : Function1<Alert, Unit> {

    override fun invoke(alert: Alert) {
        fragment.dialogHelper.createAlert(fragment.context, alert)?.show()
    }
}
