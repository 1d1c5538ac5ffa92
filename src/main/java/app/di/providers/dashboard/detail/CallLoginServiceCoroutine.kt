package app.di.providers.dashboard.detail

import app.event.Event
import app.network.ApiResponse
import app.state.LoadState
import app.util.convertTo
import app.util.createAlert
import com.t2p.developer.BBQ.model.Session
import com.t2p.developer.BBQ.model.api.body.LoginBody
import com.t2p.developer.BBQ.model.api.body.RequestLoginBody
import com.t2p.developer.BBQ.model.api.response.LoginResponse
import com.t2p.developer.BBQ.model.api.response.RequestLoginResponse

/**
 * Two-step login. The first call returns accessToken and nonce for cardId, and the second sends
 * them with the password. A null result from either call posts nothing.
 */
internal suspend fun LoginWithCardViewModel.callLoginService(cardId: String, password: String) {

    /* Start Loading animation */
    loginState.i(LoadState.PROCESSING)
    /* Call login service */
    loginRepository.callRequestLogin(RequestLoginBody(cardId))?.let { requestLogin ->
        when (requestLogin.state) {
            // LOADING is ignored.
            ApiResponse.STATUS.LOADING -> Unit
            ApiResponse.STATUS.SUCCESS -> {
                // If data is null, the token and nonce are null and are still passed to callLogin.
                val accessToken = (requestLogin.data as RequestLoginResponse?)?.accessToken
                val nonce = (requestLogin.data as RequestLoginResponse?)?.nonce
                loginRepository.callLogin(accessToken, LoginBody("1", cardId, nonce, password))
                    ?.let { networkLogin ->
                        when (networkLogin.state) {
                            ApiResponse.STATUS.LOADING -> Unit
                            ApiResponse.STATUS.SUCCESS -> {
                                // Success is posted before cards, session and push token are
                                // saved. An observer may react while those saves are still
                                // running.
                                loginState.i(LoadState.FINISHED)
                                loading.i(true)
                                val session = ((networkLogin.data as LoginResponse?)?.run {
                                    convertTo(this, Session::class.java)
                                })
                                val cards = (networkLogin.data as LoginResponse?)?.cards
                                /* Save cards */
                                cardsRepository.saveCards(cards)
                                /* Save session */
                                sessionRepository.saveSession(session)
                                /* Sync push token */
                                mobileTokenRepository.syncToken()
                            }
                            // Both error branches post FINISHED, false and an alert, so the UI
                            // always leaves its processing state.
                            ApiResponse.STATUS.ERROR -> {
                                loginState.i(LoadState.FINISHED)
                                loading.i(false)
                                alerts.i(Event(createAlert(networkLogin)))
                            }
                        }
                    }
            }
            ApiResponse.STATUS.ERROR -> {
                alerts.i(Event(createAlert(requestLogin)))
                loading.i(false)
                loginState.i(LoadState.FINISHED)
            }
        }
    }

}
