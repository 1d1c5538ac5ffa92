/*
 * Handles a button press on an app-check alert: a retryable alert restarts the app check on the
 * handler's activity, and any other alert finishes that activity.
 */
package app.splash

import android.view.View
import app.ui.alert.AlertDialog
import com.t2p.developer.BBQ.model.common.Alert

class AlertActionHandler(
    private val handler: AlertHandler,
    private val alert: Alert
) : (AlertDialog, View) -> Unit {
    override fun invoke(dialog: AlertDialog, view: View) {
        if (alert.isRetry) {
            handler.activity.startAppCheck()
        } else {
            handler.activity.finish()
        }
    }
}
