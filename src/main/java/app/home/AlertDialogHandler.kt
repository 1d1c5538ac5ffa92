/*
 * Shows an Alert on HomeFragment, either as the fragment's inline warning or as a dialog built by
 * its dialogHelper.
 */
package app.home

import com.t2p.developer.BBQ.model.common.Alert

class AlertDialogHandler(fragment: HomeFragment): (Alert) -> Unit {

    private val fragment: HomeFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(alert: Alert) {
        // alerts with code -408 are shown as a warning instead of a dialog
        if (null != alert.code && alert.code == -408) {
            fragment.onWarning(alert.message, 0)
        } else {
            // If createDialog returns null, nothing is shown.
            fragment.dialogHelper.createDialog(fragment.context)?.also { alertDialog ->
                alertDialog.supportText(alert.message)
                alertDialog.show()
            }
        }
    }

}
