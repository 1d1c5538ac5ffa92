/*
 * Sends the new password for the view model's card and reports the outcome through the view
 * model's LiveData. It runs in viewModelScope on the main dispatcher, so the work is cancelled
 * when the view model is cleared. It sets state to PROCESSING first, which LoadingStateObserver
 * uses to lock the button, and FINISHED after a SUCCESS or ERROR result.
 */
package app.settings.password.createnew

import androidx.lifecycle.viewModelScope
import app.error.codes.ErrorCode.ApiUtils
import app.event.Event
import app.state.LoadState
import com.t2p.developer.BBQ.model.api.body.UpdatePasswordBody
import com.t2p.developer.BBQ.model.common.State
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PasswordInputHandler(private val viewModel: CreateNewPasswordViewModel) : (String) -> Unit {
    override fun invoke(newPassword: String) {
        val cardId = viewModel.cardId
        // With no cardId nothing is sent and no state changes.
        if (cardId != null) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.state.value = LoadState.PROCESSING
                val profileRepository = viewModel.profileRepository

                val cards = viewModel.cardsRepository
                val card = cards.findCard(cardId)
                // A card that is not found gives an empty token, which is still sent.
                val token = card?.token ?: ""

                val reference = viewModel.reference
                val oldPassword = viewModel.oldPassword
                // reference and oldPassword are passed exactly as the view model holds them,
                // with null sent as an empty string.
                val body = UpdatePasswordBody(oldPassword = oldPassword ?: "", newPassword = newPassword, reference = reference ?: "")

                val result = profileRepository.callUpdatePassword(token, body)

                if (result != null) {
                    // SUCCESS reports the update, ERROR shows an alert built from the result
                    when (result.state) {
                        State.SUCCESS -> {
                            // Set before FINISHED so the success handler runs before the button is
                            // unlocked.
                            viewModel.passwordUpdated.value = Event(true)
                            viewModel.state.value = LoadState.FINISHED
                        }
                        State.ERROR -> {
                            viewModel.state.value = LoadState.FINISHED
                            // The alert goes through the alerts LiveData that
                            // CreateNewPasswordViewModel inherits from BaseViewModel.
                            viewModel.alerts.value = Event(ApiUtils.toAlert(result))
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
