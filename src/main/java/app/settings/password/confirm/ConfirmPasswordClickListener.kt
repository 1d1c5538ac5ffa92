/*
 * Handles the confirm tap: hides the keyboard, checks the password held in the fragment's view
 * model, then sends it to the server on an IO coroutine. Check failures are gathered in a map
 * keyed by field name and thrown as a MultiErrorException, which is caught here and posted to
 * errorEvent. A request that goes through posts PROCESSING, then FINISHED together with either a
 * navigation bundle or an alert, all through the view model's LiveData.
 */
package app.settings.password.confirm

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.error.codes.PasswordError
import app.util.toAlert
import app.error.exception.AppException
import app.error.exception.ErrorException
import app.error.exception.MultiErrorException
import app.event.Event
import app.state.LoadState
import com.t2p.developer.BBQ.model.api.body.ConfirmPasswordBody
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmPasswordClickListener(val fragment: ConfirmPasswordFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.run {
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view?.windowToken, 0)
        }
        // Read once, so the check and the request body use the same value.
        val confirmPassword = fragment.viewModel.confirmPassword
        try {
            val errors = HashMap<String, AppException>()
            // Both null and empty fail, but a string of only spaces passes this check.
            if (confirmPassword == null || confirmPassword.isEmpty()) {
                errors["confirmPassword"] = ErrorException(PasswordError.EMPTY_CONFIRM_PASSWORD)
            }

            if (errors.isNotEmpty()) {
                throw MultiErrorException(errors)
            }

            if (errors.isEmpty()) {
                fragment.viewModel.run {
                    // Without a cardNo, no request is launched and no state is posted.
                    cardNo?.let { cardNumber ->
                        viewModelScope.launch(Dispatchers.IO) {
                            // postValue is used because this runs on Dispatchers.IO, off the main
                            // thread.
                            processingState.postValue(LoadState.PROCESSING)

                            // Get the token
                            val token = cardsRepository.findCard(cardNumber)
                                ?.token ?: ""

                            val confirmPasswordBody =
                                ConfirmPasswordBody(password = confirmPassword ?: "")
                            val confirmPasswordResult =
                                profileRepository.callConfirmPassword(token, confirmPasswordBody)

                            // A null result, or a state other than SUCCESS or ERROR, posts nothing
                            // further.
                            confirmPasswordResult?.let {
                                when (it.state) {
                                    State.SUCCESS -> {
                                        // The bundle carries the server's reference, the confirmed
                                        // password as oldPassword, and the card number.
                                        it.data?.let { response ->
                                            navigateEvent.postValue(
                                                Event(bundleOf("reference" to response.reference,
                                                    "oldPassword" to confirmPassword,
                                                    "cardNo" to cardNo)))
                                        }
                                        processingState.postValue(LoadState.FINISHED)
                                    }
                                    State.ERROR -> {
                                        // FINISHED is posted before the alert, so the progress
                                        // state is cleared when the alert event arrives.
                                        processingState.postValue(LoadState.FINISHED)
                                        alerts.postValue(Event(it.toAlert()))
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: MultiErrorException) {
            e.printStackTrace()
            // Only the map of field errors reaches observers; no request was started in this case.
            fragment.viewModel.run {
                errorEvent.postValue(e)
            }
        }
    }

}
