package app.settings.password.createnew

import app.data.repository.cards.CardsRepository
import app.core.BaseViewModel
import app.error.exception.MultiErrorException
import app.event.Event
import app.data.repository.profile.ProfileRepository
import app.state.LoadState
import androidx.lifecycle.MutableLiveData

/**
 * cardId must be set before confirming, or no update is sent. reference and oldPassword go into the
 * request as they stand.
 */
class CreateNewPasswordViewModel(
    val cardsRepository: CardsRepository,
    val profileRepository: ProfileRepository
) : BaseViewModel() {

    var reference: String? = null
    var oldPassword: String? = null
    var cardId: String? = null
    var newPassword: String? = null
    var confirmPassword: String? = null

    val state = MutableLiveData<LoadState>()
    val passwordUpdated = MutableLiveData<Event<Boolean>>()
    val errors = MutableLiveData<MultiErrorException>()
}
