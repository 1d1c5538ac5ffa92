package app.di.providers.checkout

import android.app.ProgressDialog
import app.state.LoadState
import androidx.lifecycle.Observer

class LoadStateObserver<T>(
    val fragment: SettingsFragment
) :
    Observer<T> {
    override fun onChanged(loadState: T) {
        // Branches follow the position of the load state constant
        when ((loadState as LoadState?)?.ordinal) {
            1 -> {
                // The user cannot cancel this dialog. It is kept on the fragment so that the
                // ordinal 2 branch can dismiss it.
                ProgressDialog(fragment.context).apply {
                    setMessage("Connecting..")
                    setCancelable(false)
                    show()
                    fragment.progressDialog = this
                }
            }
            2 -> {
                fragment.progressDialog?.dismiss()
            }
        }
    }
}
