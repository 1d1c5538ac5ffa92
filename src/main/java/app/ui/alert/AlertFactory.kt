/*
 * Builds an AlertDialog for an Alert, choosing text and actions from the alert's code flags. Each
 * branch returns null when the context is null.
 */
package app.ui.alert

import android.content.Context
import android.content.Intent
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.ui.main.MainActivity

class AlertFactory {

    fun createDialog(context: Context?): AlertDialog? = context?.let { AlertDialog(it) }

    fun createAlert(context: Context?, alert: Alert): AlertDialog? {
        when {
            // For these codes, the positive button also starts MainActivity with CLEAR_TOP,
            // closing activities above an existing instance.
            alert.isCode18003 || alert.isCode19005 ->
                return createDialog(context)
                    ?.supportText(alert.message)
                    ?.positiveClick { _, _ ->

                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context?.startActivity(intent)
                    }

            // Here the message is a format argument of a string resource, not the shown text
            // itself.
            alert.isCode90000 ->
                return createDialog(context)
                    ?.supportText(context?.getString(R.string.error_login_too_many_attempt, alert.message))

            alert.isCode91000 ->
                return createDialog(context)
                    ?.supportText(context?.getString(R.string.error_confirm_password_too_many_attempt, alert.message))

            else -> return createDialog(context)
                ?.supportText(alert.message)
        }
    }
}
