/*
 * Shows each alert as a dialog on the splash activity with the alert's message. The positive
 * button goes to an AlertActionHandler, and a null dialog shows nothing.
 */
package app.splash

import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity

class AlertHandler(val activity: SplashScreenActivity): (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        activity.dialogHelper.createDialog(activity)?.run {
            supportText(alert.message)
            positiveClick(AlertActionHandler(this@AlertHandler, alert))
            show()
        }
    }

}
