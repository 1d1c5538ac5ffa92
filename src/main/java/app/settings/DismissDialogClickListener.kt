/*
 * Click handler for alert dialogs that only closes the dialog and ignores the clicked view.
 */
package app.settings

import android.view.View
import app.ui.alert.AlertDialog

object DismissDialogClickListener :
    Function2<AlertDialog, View, Unit> {
    override fun invoke(
        dialog: AlertDialog,
        view: View
    ) {
        dialog.dismiss()
    }
}
