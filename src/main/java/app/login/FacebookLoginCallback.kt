/*
 * Receives Facebook login outcomes for LoginFragment and reports them through the fragment's view
 * model. On success it runs two backend calls on the IO dispatcher. callRequestLogin sends the
 * Facebook token, then callLoginWithFacebook uses the returned access token and nonce. Results
 * reach the UI through postValue on facebookSuccess, facebookLoadingState and alerts. Cancel logs
 * out of Facebook, and an error shows a dialog.
 */
package app.login

import androidx.lifecycle.viewModelScope

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.Session
import com.t2p.developer.BBQ.model.api.body.LoginFacebookBody
import com.t2p.developer.BBQ.model.api.body.RequestLoginBody
import com.t2p.developer.BBQ.model.common.State

import app.event.Event
import app.state.LoadState
import app.error.codes.ErrorCode.ApiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FacebookLoginCallback(private val fragment: LoginFragment) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult?) {
        // The token may be null and is then passed on as an empty string.
        val token = result?.accessToken?.token
        val viewModel = fragment.viewModel
        // The work runs off the main thread, so every LiveData update uses postValue rather than
        // setting the value.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // PROCESSING is posted first, and each branch below ends by posting FINISHED.
            viewModel.facebookLoadingState.postValue(LoadState.PROCESSING)
            val resultRequest = viewModel.loginRepository.callRequestLogin(RequestLoginBody(token.orEmpty()))
            // A null response or any state other than SUCCESS or ERROR only posts FINISHED.
            when (resultRequest?.state) {
                State.SUCCESS -> {
                    // The backend access token from the first response, or an empty string if it
                    // is missing, authorizes the second call.
                    val result = viewModel.loginRepository.callLoginWithFacebook(
                        resultRequest.data?.accessToken.orEmpty(),
                        LoginFacebookBody(
                            "1",
                            token.orEmpty(),
                            resultRequest.data?.nonce.orEmpty()
                        )
                    )
                    when (result?.state) {
                        State.SUCCESS -> {
                            // Success is posted before cards and session are saved, so observers
                            // can react before the data is stored.
                            viewModel.facebookSuccess.postValue(true)
                            viewModel.facebookLoadingState.postValue(LoadState.FINISHED)
                            viewModel.cardsRepository.saveCards(result.data?.cards)
                            // If the response has no data, saveSession receives null.
                            viewModel.sessionRepository.saveSession(
                                result.data?.let {
                                    ApiUtils.convert(
                                        it,
                                        Session::class.java
                                    )
                                }
                            )

                            // The token sync runs after the session has been saved.
                            viewModel.mobileTokenRepository.syncToken()


                        }

                        State.ERROR -> {
                            viewModel.facebookSuccess.postValue(false)
                            viewModel.facebookLoadingState.postValue(LoadState.FINISHED)

                            // Only a failure of the second call posts an alert. A failure of the
                            // first call only posts false and FINISHED.
                            viewModel.alerts.postValue(Event(ApiUtils.toAlert(result)))
                        }
                        else -> viewModel.facebookLoadingState.postValue(LoadState.FINISHED)
                    }
                }

                State.ERROR -> {

                    viewModel.facebookSuccess.postValue(false)
                    viewModel.facebookLoadingState.postValue(LoadState.FINISHED)

                }
                else -> viewModel.facebookLoadingState.postValue(LoadState.FINISHED)
            }
        }


    }

    override fun onCancel() {
        // Cancelling clears any Facebook login state held by LoginManager.
        LoginManager.getInstance().logOut()
    }

    override fun onError(error: FacebookException?) {
        val builder = fragment.dialogHelper.createDialog(fragment.context)
        // The exception's toString() is shown, and the fallback string is used only when the error
        // is null.
        builder?.supportText(error?.toString() ?: fragment.getString(R.string.error_facebook_login_failed))
        builder?.show()
    }
}
