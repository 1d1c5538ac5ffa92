/*
 * Runs a two-step card login on the view model. A request-login call returns a token and a nonce,
 * and those are then sent with the card ID and password to the login call. Progress and outcome
 * are posted to the view model's loginState, loginSuccess and alerts LiveData, which the
 * fragment's observers react to. On success the returned cards and session are stored and the push
 * token is synced.
 */
package app.login.card

import app.event.Event
import app.state.LoadState
import app.util.toAlert
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.model.Session
import com.t2p.developer.BBQ.model.api.body.LoginBody
import com.t2p.developer.BBQ.model.api.body.RequestLoginBody

internal suspend fun LoginWithCardViewModel.callLoginService(cardId: String, password: String) {

    /* Start Loading animation */
    loginState.postValue(LoadState.PROCESSING)
    /* Call login service */
    loginRepository.callRequestLogin(RequestLoginBody(cardId))?.let { requestLogin ->
        when (requestLogin.state) {
            // A LOADING result from either call posts nothing, so loginState stays at PROCESSING.
            State.LOADING -> Unit
            State.SUCCESS -> {
                // If data is null, the token and nonce are empty and are still passed to callLogin.
                val accessToken = requestLogin.data?.accessToken
                val nonce = requestLogin.data?.nonce
                loginRepository.callLogin(accessToken.orEmpty(), LoginBody("1", cardId, nonce.orEmpty(), password))
                    ?.let { networkLogin ->
                        when (networkLogin.state) {
                            State.LOADING -> Unit
                            State.SUCCESS -> {
                                // FINISHED and a true loginSuccess are posted before cards,
                                // session and push token are saved, so observers may react before
                                // those saves run.
                                loginState.postValue(LoadState.FINISHED)
                                loginSuccess.postValue(true)
                                // session is null when the response has no data, and saveSession
                                // then receives that null.
                                val session = (networkLogin.data?.run {
                                    convertTo(Session::class.java)
                                })
                                val cards = networkLogin.data?.cards
                                /* Save cards */
                                cardsRepository.saveCards(cards)
                                /* Save session */
                                sessionRepository.saveSession(session)
                                /* Sync push token */
                                mobileTokenRepository.syncToken()
                            }
                            State.ERROR -> {
                                loginState.postValue(LoadState.FINISHED)
                                loginSuccess.postValue(false)
                                alerts.postValue(Event(networkLogin.toAlert()))
                            }
                        }
                    }
            }
            State.ERROR -> {
                alerts.postValue(Event(requestLogin.toAlert()))
                loginSuccess.postValue(false)
                loginState.postValue(LoadState.FINISHED)
            }
        }
    }

}
