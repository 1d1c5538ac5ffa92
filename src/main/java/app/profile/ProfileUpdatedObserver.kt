/*
 * Reacts to updateSucceeded: a true value shows a success dialog whose positive click, through
 * CloseResultHandler, returns RESULT_OK and closes the activity.
 */
package app.profile

import androidx.lifecycle.Observer
import com.t2p.developer.BBQ.R

class ProfileUpdatedObserver(private val fragment: ProfileFragment) : Observer<Boolean> {

    override fun onChanged(succeeded: Boolean?) {
        // False and null are ignored, because failures are reported through validationErrorEvent
        // instead.
        if (succeeded != true) return
        fragment.dialogHelper.createDialog(fragment.context)?.let {
            it.setTitle(fragment.getString(R.string.alert_profile_updated_title))
            it.supportText(fragment.getString(R.string.alert_profile_updated_supporting))
            it.positiveClick(CloseResultHandler(fragment))
            it.show()
        }
    }
}
