package app.settings.password.createnew

import android.view.View
import app.ui.alert.AlertDialog
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment

/**
 * Pressing the button ends the hosting activity, unless the fragment is no longer attached.
 */
class DialogDismissAction(private val fragment: CreateNewPasswordFragment) : (AlertDialog, View) -> Unit {
    override fun invoke(dialog: AlertDialog, view: View) {
        fragment.activity?.finish()
    }
}
