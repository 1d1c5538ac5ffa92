/*
 * Shows a server alert on the confirm-password screen, first making the confirm button clickable
 * again and hiding its progress bar so the user can retry.
 */
package app.settings.password.confirm

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment

class AlertDialogShower(val fragment: ConfirmPasswordFragment) : Function1<Alert, Unit> {

    override fun invoke(alert: Alert) {
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                .let { it.isClickable = true }
        fragment.requireView().findViewById<ProgressBar>(R.id.pbConfirm)
                .let { progressBar -> progressBar.visibility = View.GONE }
        // createAlert may return null, in which case nothing is shown.
        fragment.dialogHelper.createAlert(fragment.context, alert).also { it?.show() }
    }

}
