/*
 * Shows a confirmation dialog after a successful update, whose positive button closes the activity
 * through DialogCloseAction; false shows nothing.
 */
package app.settings.password.createnew

import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment

class PasswordUpdatedHandler(private val fragment: CreateNewPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(updated: Boolean) {
        if (updated) {
            // If createDialog returns null, no dialog is shown.
            fragment.dialogHelper.createDialog(fragment.context)?.apply {
                setTitle(fragment.getString(R.string.alert_change_password_updated_title))
                supportText(fragment.getString(R.string.alert_change_password_updated_supporting))
                positiveClick(DialogCloseAction(fragment))
                show()
            }
        }
    }
}
