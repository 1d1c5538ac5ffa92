/*
 * Logout action for a dialog button: it clears the stored transactions, saved cards, mobile token
 * and session, runs InstanceIdReset on AppExecutor and logs out of Facebook, all through the
 * fragment's view model.
 */
package app.settings

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.alert.AlertDialog
import app.executor.AppExecutor
import app.data.repository.session.InstanceIdReset
import kotlinx.coroutines.launch
import com.facebook.login.LoginManager
import kotlinx.coroutines.Dispatchers

class LogoutClickListener(
    val fragment: SettingsFragment
) : Function2<AlertDialog, View, Unit> {
    override fun invoke(
        dialog: AlertDialog,
        view: View
    ) {
        with(fragment.viewModel) {
            // Both DAO clears are launched on Dispatchers.Main, which queues them rather than
            // running them at once, so the synchronous steps below run before either clear.
            this.viewModelScope.launch(
                Dispatchers.Main
            ) {
                this@with.transactionRepository.transactionDao.clear()
            }
            this.cardsRepository.cardsPreference.clear()
            this@with.mobileTokenRepository.updateMobileToken("", "clear")
            AppExecutor.execute(
                InstanceIdReset
            )
            this.viewModelScope.launch(
                Dispatchers.Main
            ) {
                // If clearing the session empties the observed token, LoginStateObserver switches
                // the screen back to the logged-out rows.
                this@with.sessionRepository.sessionDao.clear()
            }
            LoginManager.getInstance().logOut()
        }
    }
}
