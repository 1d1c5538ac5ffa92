/*
 * Runs the login screen: it binds three login buttons and shows alerts and a blocking progress
 * dialog driven by LoginViewModel's LiveData. It also finishes LINE login when the result comes
 * back through onActivityResult. A successful LINE result starts a two-step server exchange in the
 * view model's scope, which posts the loading and success state that the observers set up in
 * onActivityCreated react to. onCreate must run first, because it creates the view model and
 * callback manager used later.
 */
package app.login

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.facebook.CallbackManager
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.Session
import com.t2p.developer.BBQ.model.api.body.LoginLineBody
import com.t2p.developer.BBQ.model.api.body.RequestLoginBody
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.widget.button.CustomButton

import app.core.BaseFragment
import app.ui.alert.AlertFactory
import app.event.Event
import app.event.SingleEventObserver
import app.state.LoadState
import app.error.codes.ErrorCode.ApiUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dialogHelper: AlertFactory

    lateinit var callbackManager: CallbackManager
    /**
     * Holds the dialog from the most recent PROCESSING state; it is null until then and is
     * dismissed on FINISHED or when the view is destroyed.
     */
    var progressDialog: ProgressDialog? = null
    lateinit var viewModel: LoginViewModel

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it and its LiveData survive view
        // recreation. viewModelFactory must already be injected here, or the lateinit access
        // throws.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        callbackManager = CallbackManager.Factory.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Whenever facebookSuccess holds false, including a value already held when observation
        // starts, LogoutOnFalseObserver logs the Facebook SDK out.
        viewModel.facebookSuccess.observe(viewLifecycleOwner, LogoutOnFalseObserver)

        // The Facebook and LINE load states each get their own LoginLoadStateObserver, told apart
        // by the first argument, 0 and 1.
        viewModel.facebookLoadingState.observe(viewLifecycleOwner, LoginLoadStateObserver(0, this))
        viewModel.lineLoadingState.observe(
            viewLifecycleOwner,
            LoginLoadStateObserver(1, this)
        )
        // Each alert event opens a dialog from dialogHelper with the event's message; if
        // createDialog returns null, nothing is shown.
        viewModel.alerts.observe(viewLifecycleOwner, SingleEventObserver { alert ->
            val builder = dialogHelper.createDialog(context)
            builder?.supportText(alert.message)
            builder?.show()

        })
        // The card, Facebook and LINE buttons share one listener class, built with 0, 1 and 2 in
        // that order.
        requireView().findViewById<AppCompatButton>(R.id.btnLoginWithCard)
            .setOnClickListener(LoginOptionsClickListener(0, this))
        requireView().findViewById<CustomButton>(R.id.btnLoginWithFacebook)
            .setOnClickListener(LoginOptionsClickListener(1, this))
        requireView().findViewById<CustomButton>(R.id.btnLoginWithLine)
            .setOnClickListener(LoginOptionsClickListener(2, this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // A login still in progress shows its dialog again when the new view observes PROCESSING.
        progressDialog?.dismiss()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callback manager first, whatever its request code;
        // only request code 10011 is then read as a LINE result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // LINE login result
        if (requestCode == 10011) {
            var accessToken: String? = null
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {

                LineApiResponseCode.SUCCESS -> {
                    // accessToken stays null when the result carries no credential, and the
                    // requests below then send it as an empty string.
                    result.lineCredential?.accessToken.also {
                        accessToken = it?.tokenString
                    }
                    // The work runs in the view model's scope on the IO dispatcher, so it outlives
                    // this view. Every LiveData update must use postValue, because setValue throws
                    // off the main thread.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.lineLoadingState.postValue(LoadState.PROCESSING)
                        // This first call's data supplies the access token and nonce that
                        // callLoginWithLine needs, along with the original LINE token.
                        val resultRequest =
                            viewModel.loginRepository.callRequestLogin(
                                RequestLoginBody(
                                    accessToken.orEmpty()
                                )
                            )
                        // A null response, or any state other than SUCCESS or ERROR, only ends
                        // loading and leaves lineSuccess unchanged.
                        when (resultRequest?.state) {
                            State.SUCCESS -> {
                                val result = viewModel.loginRepository.callLoginWithLine(
                                    resultRequest.data?.accessToken.orEmpty(),
                                    LoginLineBody(
                                        "1",
                                        accessToken.orEmpty(),
                                        resultRequest.data?.nonce.orEmpty()
                                    )

                                )
                                when (result?.state) {
                                    State.SUCCESS -> {
                                        viewModel.lineSuccess.postValue(true)
                                        // FINISHED is posted before the session, cards and push
                                        // token are stored, so observers see loading end while the
                                        // storing is still running.
                                        viewModel.lineLoadingState.postValue(LoadState.FINISHED)

                                        // When result.data is null, saveSession receives null;
                                        // otherwise ApiUtils.convert turns the data into a
                                        // Session.
                                        viewModel.sessionRepository.saveSession(
                                            result.data?.let {
                                                ApiUtils.convert(
                                                    it,
                                                    Session::class.java
                                                )
                                            }
                                        )
                                        viewModel.cardsRepository.saveCards(result.data?.cards)

                                        viewModel.mobileTokenRepository.syncToken()

                                    }

                                    // A failed second call also posts an alert event built from
                                    // the response, and the alerts observer shows it as a dialog.
                                    State.ERROR -> {
                                        viewModel.lineSuccess.postValue(false)
                                        viewModel.lineLoadingState.postValue(LoadState.FINISHED)

                                        viewModel.alerts.postValue(Event(ApiUtils.toAlert(result)))
                                    }
                                    else -> viewModel.lineLoadingState.postValue(LoadState.FINISHED)
                                }
                            }

                            // A failed first call reports failure and ends loading, but it posts
                            // no alert.
                            State.ERROR -> {
                                viewModel.lineSuccess.postValue(false)
                                viewModel.lineLoadingState.postValue(LoadState.FINISHED)

                            }
                            else -> viewModel.lineLoadingState.postValue(LoadState.FINISHED)
                        }
                    }

                }

                // Cancellation and network errors end silently, with no dialog and no state
                // change.
                LineApiResponseCode.CANCEL, LineApiResponseCode.NETWORK_ERROR -> {

                }

                else -> {

                    // Any other response code shows the generic LINE login failure message.
                    val builder = dialogHelper.createDialog(context)
                    builder?.supportText(getString(R.string.error_line_login_failed))
                    builder?.show()
                }
            }

        }
    }

    /**
     * On PROCESSING this creates and shows a dialog that can't be cancelled, and on FINISHED it
     * dismisses the current dialog; null and other states are ignored. For example, PROCESSING
     * followed by FINISHED leaves no dialog on screen.
     */
    fun handleLoginState(it: LoadState?) {
        when (it) {
            LoadState.PROCESSING -> {
                progressDialog = ProgressDialog(context).apply {
                    setMessage(getString(R.string.alert_logging_in_supporting))
                    setCancelable(false)
                }
                progressDialog?.show()
            }
            LoadState.FINISHED -> {
                progressDialog?.dismiss()
            }
            else -> {
            }
        }
    }

}
