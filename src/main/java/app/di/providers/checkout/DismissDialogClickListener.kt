package app.di.providers.checkout

import android.view.View
import app.di.providers.misc.AlertDialog

object DismissDialogClickListener :
    Function2<AlertDialog, View, Unit> {
    override fun invoke(
        dialog: AlertDialog,
        view: View
    ) {
        // Only closes the dialog. The clicked view is ignored.
        dialog.dismiss()
    }
}
