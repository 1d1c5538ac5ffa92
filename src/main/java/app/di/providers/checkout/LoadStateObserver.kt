package app.di.providers.checkout

import android.app.ProgressDialog
import app.state.LoadState
import u.o.s_2

class LoadStateObserver<T>(
    val fragment: SettingsFragment
) :
    s_2<T> {
    override fun a(loadState: T) {
        // Branches follow the position of the load state constant
        when ((loadState as LoadState?)?.ordinal) {
            1 -> {
                // The user cannot cancel this dialog. It is kept on the fragment so that the
                // ordinal 2 branch can dismiss it.
                ProgressDialog(fragment.m()).apply {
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
