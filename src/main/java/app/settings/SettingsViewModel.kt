/*
 * Holds the settings screen's shared state. SettingsFragment and LogoutClickListener use the
 * public repositories directly, for example to clear transactions, cards, the push token and the
 * session on logout, and the fragment observes facebookMapped and loadState.
 */
package app.settings

import app.data.repository.cards.CardsRepository
import app.core.BaseViewModel
import app.data.repository.app.AppRepository
import app.data.repository.facebook.FacebookRepository
import app.data.repository.session.PushTokenRepository
import app.data.repository.session.SessionRepository
import app.data.repository.transaction.TransactionRepository
import app.state.LoadState
import app.util.setDefault
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData

class SettingsViewModel @Inject constructor(
    val facebookRepository:
        FacebookRepository,
    val appRepository:
        AppRepository,
    val sessionRepository:
        SessionRepository,
    val cardsRepository:
        CardsRepository,
    val transactionRepository:
        TransactionRepository,
    val mobileTokenRepository: PushTokenRepository
) :
    BaseViewModel() {

    /**
     * setDefault gives facebookMapped the value false before any login result. loadState has no value
     * until a login sets one.
     */
    val facebookMapped: MutableLiveData<Boolean> = MutableLiveData()
    val loadState: MutableLiveData<LoadState> = MutableLiveData()

    init {
        facebookMapped.setDefault(false)
    }
}
