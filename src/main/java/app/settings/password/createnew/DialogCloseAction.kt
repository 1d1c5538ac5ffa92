/*
 * Closes the whole hosting activity, not only the dialog, when the dialog's positive button is
 * pressed.
 */
package app.settings.password.createnew

import android.view.View
import app.ui.alert.AlertDialog
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment

class DialogCloseAction(private val fragment: CreateNewPasswordFragment) : (AlertDialog, View) -> Unit {
    override fun invoke(dialog: AlertDialog, view: View) {
        fragment.activity?.finish()
    }
}
