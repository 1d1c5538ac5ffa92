package app.settings

import android.app.ProgressDialog
import app.state.LoadState
import androidx.lifecycle.Observer

class LoadStateObserver<T>(
    val fragment: SettingsFragment
) :
    Observer<T> {
    override fun onChanged(loadState: T) {
        when (loadState as LoadState?) {
            LoadState.PROCESSING -> {
                // The user cannot cancel this dialog. It is kept on the fragment so that the
                // FINISHED branch can dismiss it.
                ProgressDialog(fragment.context).apply {
                    setMessage("Connecting..")
                    setCancelable(false)
                    show()
                    fragment.progressDialog = this
                }
            }
            LoadState.FINISHED -> {
                fragment.progressDialog?.dismiss()
            }
            else -> {}
        }
    }
}
