/*
 * Shows a transactions-screen alert. One whose isCode18003 is true becomes a dialog. Any other
 * becomes a long danger snackbar with its message, which needs the fragment's view to be present.
 */
package app.transactions

import com.google.android.material.snackbar.Snackbar
import com.t2p.developer.BBQ.model.common.Alert

class AlertHandler(val fragment: TransactionsFragment):((Alert) -> Unit){
    override fun invoke(alert: Alert) {
        if (alert.isCode18003) {
            fragment.dialogHelper.createAlert(fragment.context, alert)?.show()
            return
        }

        fragment.snackbarHelper
            .createDanger(fragment.context,
                fragment.view!!,
                alert.message,
                Snackbar.LENGTH_LONG)
            ?.show()
    }
}
