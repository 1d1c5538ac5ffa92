/*
 * Holds the profile screen's state. ProfileFragment fills originalProfile and the four field
 * values from the cached cards, submitProfile's handlers set editedProfile, hasChanges and
 * validationError, and updateProfile writes updateState, updateSucceeded and validationErrorEvent.
 */
package app.profile

import app.core.BaseViewModel
import app.state.LoadState
import app.util.setDefault
import app.event.Event
import com.t2p.developer.BBQ.model.common.Alert
import app.data.repository.cards.CardsRepository
import app.error.exception.MultiErrorException
import app.data.repository.profile.ProfileRepository
import com.t2p.developer.BBQ.model.card.Profile
import androidx.lifecycle.MutableLiveData

class ProfileViewModel(
    val profileRepository: ProfileRepository, val cardsRepository: CardsRepository
) : BaseViewModel() {

    /**
     * originalProfile is the baseline for change detection; editedProfile is what updateProfile
     * sends.
     */
    var originalProfile: Profile? = null
    /**
     * Set, as a copy, only when a validated profile differs from originalProfile; otherwise it
     * keeps its last value.
     */
    var editedProfile: Profile? = null
    val fullName = MutableLiveData<String>()
    val birthDate = MutableLiveData<String>()
    val mobileNo = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    /**
     * Stays null until the first submit, which ValidationObserver treats like false.
     */
    val hasChanges = MutableLiveData<Boolean>()
    val updateSucceeded = MutableLiveData<Boolean>().also { it.setDefault(false) }
    val updateState = MutableLiveData<LoadState>()
    /**
     * Null means the last validation passed.
     */
    val validationError = MutableLiveData<MultiErrorException>()
    val validationErrorEvent = MutableLiveData<Event<Alert>>()
    /**
     * Defaults to 0 until onCreate reads the argument.
     */
    var cardIndex: Int? = 0
}
