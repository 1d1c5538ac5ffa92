/*
 * Reacts to a Boolean update flag: true opens an update dialog, false moves the splash screen on,
 * and null is ignored. Both dialog buttons finish the activity, and the update button runs
 * UpdateDialogActionHandler first.
 */
package app.splash

import androidx.lifecycle.Observer
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity

class UpdateCheckObserver (val activity: SplashScreenActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        it?.let {
            if (it) {
                // If createDialog returns null, nothing is shown and the activity neither
                // navigates nor finishes.
                activity.dialogHelper.createDialog(activity)
                    ?.run {
                        setTitle(activity.getString(R.string.alert_update_version_title))
                        supportText(activity.getString(R.string.alert_update_version_supporting))

                        positiveButton(activity.getString(R.string.action_update)) { dialog, view ->
                            UpdateDialogActionHandler(0, this@UpdateCheckObserver).invoke(dialog, view)
                            activity.finish()
                        }

                        negativeButton { dialog, view ->
                            dialog.dismiss()
                            activity.finish()
                        }

                        show()
                    }
            } else {
                activity.navigateNext()
            }
        }
    }
}
