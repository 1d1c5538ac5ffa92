/*
 * Facebook login callback for the settings screen. On success, it sends the Facebook token and the
 * stored session's access token to the Facebook mapping call inside the view model's scope.
 * Progress goes out through loadState, the result through facebookMapped and failures through
 * alerts. A cancel logs the Facebook SDK out, and an error shows a dialog.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.event.Event
import app.state.LoadState
import kotlinx.coroutines.launch
import app.util.toAlert
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.api.body.MapFacebookBody
import com.t2p.developer.BBQ.model.common.State
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.Dispatchers

class FacebookLoginCallback(val fragment: SettingsFragment) :
    FacebookCallback<LoginResult> {

    // Login cancelled
    override fun onCancel() {
        // Logs the SDK out, so the next attempt starts without a Facebook session.
        LoginManager.getInstance().logOut()
    }

    // Login succeeded: link the Facebook user id to the current session
    override fun onSuccess(
        loginResult: LoginResult?
    ) {
        // This is the Facebook access token string. It is null when the result or its token is
        // missing and is passed on as it is.
        val facebookId = loginResult?.accessToken?.token
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(
            Dispatchers.Main
        ) {
            // PROCESSING opens the blocking progress dialog, and every outcome below sets FINISHED
            // to dismiss it.
            viewModel.loadState.value = LoadState.PROCESSING
            val savedSession = viewModel.sessionRepository.sessionDao.session
            // With no saved session, an empty string is sent as the auth token.
            val authToken = savedSession?.accessToken
            val body = MapFacebookBody(facebookId)
            val mapFacebook = viewModel.facebookRepository.callMapFacebook(authToken ?: "", body)
            // A null response only ends the progress state.
            if (mapFacebook != null) {
                when (mapFacebook.state) {
                    State.SUCCESS -> {
                        // FINISHED is set before facebookMapped, and LiveData setValue notifies
                        // active observers at once. So the progress dialog closes before the
                        // observers of the result run.
                        viewModel.loadState.value = LoadState.FINISHED
                        viewModel.facebookMapped.value = true
                        // The logged-in flag follows isFacebookMapping in the response data and is
                        // false when the data is missing.
                        viewModel.sessionRepository.sessionDao.setLoggedIn(
                            mapFacebook.data?.isFacebookMapping
                                ?: false
                        )
                    }
                    State.ERROR -> {
                        viewModel.loadState.value = LoadState.FINISHED
                        viewModel.facebookMapped.value = false
                        // The error response becomes an alert wrapped in an Event.
                        viewModel.alerts.setValue(
                            Event(mapFacebook.toAlert())
                        )
                    }
                    else -> viewModel.loadState.value = LoadState.FINISHED
                }
            } else {
                viewModel.loadState.value = LoadState.FINISHED
            }
        }
    }

    // Login failed
    override fun onError(exception: FacebookException?) {
        // createDialog may return null, and then nothing is shown. The text falls back to the
        // generic Facebook error string when the exception or its message is null.
        this.fragment.dialogHelper.createDialog(this.fragment.context)?.apply {
            supportText(
                exception?.message
                    ?: fragment.getString(
                        R.string.error_facebook_login_failed
                    )
            )
            show()
        }
    }
}
