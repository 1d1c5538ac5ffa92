/*
 * Holds the repositories that the login coroutine uses and the LiveData that the fragment
 * observes: typed username and password, load state, login outcome and validation errors.
 */
package app.login.card

import androidx.lifecycle.MutableLiveData
import app.data.repository.cards.CardsRepository
import app.core.BaseViewModel
import app.error.exception.MultiErrorException
import app.data.repository.login.LoginRepository
import app.data.repository.session.PushTokenRepository
import app.data.repository.session.SessionRepository
import app.state.LoadState
import app.util.setDefault

class LoginWithCardViewModel(

    val sessionRepository: SessionRepository,
    val loginRepository: LoginRepository,
    val cardsRepository: CardsRepository,
    val mobileTokenRepository: PushTokenRepository

) : BaseViewModel() {


    /**
     * usernameLiveData and passwordLiveData are public MutableLiveData, so other classes on this
     * screen can write the typed text into them.
     */
    val usernameLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()
    /**
     * loginState drives the spinner and button. loginSuccess is true after a successful login and false
     * after any error.
     */
    val loginState = MutableLiveData<LoadState>()
    val loginSuccess = MutableLiveData<Boolean>()
    val validationErrors = MutableLiveData<MultiErrorException>()

    init {
        loginSuccess.setDefault(false)
    }


}
