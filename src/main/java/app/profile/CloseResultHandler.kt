/*
 * Dialog click callback that sets RESULT_OK with an empty Intent on the hosting activity and then
 * finishes it.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.alert.AlertDialog

class CloseResultHandler(private val fragment: ProfileFragment) :
    Function2<AlertDialog, View, Unit> {

    override fun invoke(alertDialog: AlertDialog, view: View) {
        fragment.activity?.setResult(Activity.RESULT_OK, Intent())
        fragment.activity?.finish()
    }
}
