package app.di.providers.checkout

import android.view.View
import app.di.providers.misc.AlertDialog
import app.executor.AppExecutor
import app.repository.session.InstanceIdReset
import app.util.launch
import g.d.k0.r
import s.a.h0

/**
 * On a confirmed logout, clears stored transactions, cards, the push token and the session.
 */
class LogoutClickListener(
    val fragment: SettingsFragment
) : Function2<AlertDialog, View, Unit> {
    override fun invoke(
        p1: AlertDialog,
        p2: View
    ) {
        with(fragment.viewModel) {
            u.h.b.f.B(this).launch(
                h0.b_3
            ) {
                // The clears inside launch blocks are not awaited, so they may finish after invoke
                // returns.
                this@with.transactionRepository.transactionDao.clear()
            }
            this.cardsRepository.cardDao.clear()
            this@with.mobileTokenRepository.updateMobileToken("", "clear")
            AppExecutor.instance.execute(
                InstanceIdReset
            )
            u.h.b.f.B(this).launch(
                h0.b_3
            ) {
                this@with.sessionRepository.sessionDao.clear()
            }
            r.a().e()
        }
    }
}
