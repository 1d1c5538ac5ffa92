package app.di.providers.checkout.history

import app.error.codes.api.ApiUtils
import app.event.Event
import app.state.LoadState
import com.t2p.developer.BBQ.model.api.body.UpdatePasswordBody
import kotlinx.coroutines.launch
import s.a.h0
import u.h.b.f

/**
 * Sends the password change for the current card. Without a cardId nothing is launched and the
 * state is left unchanged.
 */
class PasswordInputHandler(private val viewModel: CreateNewPasswordViewModel) : (String) -> Unit {
    override fun invoke(newPassword: String) {
        val cardId = viewModel.cardId
        if (cardId != null) {
            f.B(viewModel).launch(h0.b_3) {
                viewModel.state.i(LoadState.PROCESSING)
                val profileRepository = viewModel.profileRepository

                val cards = viewModel.cardsRepository
                val card = cards.findCard(cardId)
                // A card missing from the repository gives an empty token, and the call is still
                // made with it.
                val token = card?.token ?: ""

                val userId = viewModel.userId
                val oldPassword = viewModel.oldPassword
                // userId and oldPassword are passed exactly as the view model holds them,
                // including null.
                val body = UpdatePasswordBody(null, oldPassword, newPassword, userId, 1)

                val result = profileRepository.callUpdatePassword(token, body)

                if (result != null) {
                    // Ordinal 1 reports the update, ordinal 2 shows an alert built from the result
                    when (result.state.ordinal) {
                        1 -> {
                            viewModel.passwordUpdated.i(Event(true))
                            viewModel.state.i(LoadState.FINISHED)
                        }
                        2 -> {
                            viewModel.state.i(LoadState.FINISHED)
                            val alert = ApiUtils.toAlert(result)
                            viewModel.alerts.i(Event(alert))
                        }
                    }
                }
            }
        }
    }
}
