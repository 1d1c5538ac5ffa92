/*
 * Shows each alert from the new-password screen as a dialog from the fragment's dialog helper.
 * When the helper returns null, nothing is shown.
 */
package app.settings.password.createnew

import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment

class AlertDialogHandler(private val fragment: CreateNewPasswordFragment) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        fragment.dialogHelper.createAlert(fragment.context, alert)?.show()
    }
}
