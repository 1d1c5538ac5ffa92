/*
 * Holds the confirm-password screen's input and its outputs. confirmPassword and cardNo are plain
 * mutable fields set from outside. The LiveData fields carry the progress state, a one-shot
 * navigation bundle and field errors back to observers.
 */
package app.settings.password.confirm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.BaseViewModel
import app.error.exception.MultiErrorException
import app.event.Event
import app.data.repository.cards.CardsRepository
import app.data.repository.profile.ProfileRepository
import app.state.LoadState

class ConfirmPasswordViewModel(
    val cardsRepository: CardsRepository,
    val profileRepository: ProfileRepository,
) : BaseViewModel() {

    var confirmPassword: String? = null
    var cardNo: String? = null

    val processingState = MutableLiveData<LoadState>()
    val navigateEvent = MutableLiveData<Event<Bundle>>()
    val errorEvent = MutableLiveData<MultiErrorException>()
    val counter = MutableLiveData<Int>()

}
