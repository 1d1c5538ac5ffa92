/*
 * Holds the repositories and observable state shared with LoginFragment, which runs the LINE login
 * exchange itself and writes these fields from a background coroutine. Facebook and LINE each have
 * their own load-state and success values.
 */
package app.login

import androidx.lifecycle.MutableLiveData

import app.data.repository.cards.CardsRepository
import app.core.BaseViewModel
import app.data.repository.login.LoginRepository
import app.data.repository.session.PushTokenRepository
import app.data.repository.session.SessionRepository
import app.state.LoadState
import app.error.codes.ErrorCode.ApiUtils

class LoginViewModel(
    val sessionRepository: SessionRepository,
    val loginRepository: LoginRepository,
    val cardsRepository: CardsRepository,
    val mobileTokenRepository: PushTokenRepository
) : BaseViewModel() {
    val facebookLoadingState = MutableLiveData<LoadState>()
    /**
     * Both success flags are passed through ApiUtils.setLiveValue with false at construction,
     * before any observer attaches.
     */
    val facebookSuccess = MutableLiveData<Boolean>().apply { ApiUtils.setLiveValue(this, false) }
    val lineLoadingState = MutableLiveData<LoadState>()
    val lineSuccess = MutableLiveData<Boolean>().apply { ApiUtils.setLiveValue(this, false) }

}
