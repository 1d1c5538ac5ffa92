/*
 * View-model extension that sends editedProfile to the update API with the card's token. On
 * success, it writes the new email into the cached card list. It publishes load state, a success
 * flag and error alerts for the fragment's observers.
 */
package app.profile

import app.state.LoadState
import app.util.toAlert
import app.event.Event
import com.t2p.developer.BBQ.model.api.body.UpdateProfileBody
import com.t2p.developer.BBQ.model.common.State as ResultState

internal suspend fun ProfileViewModel.updateProfile(cardIndex: Int) {
    updateState.value = LoadState.PROCESSING
    // Only ProfileChangedHandler sets editedProfile, when the submitted profile differs from the
    // original; if it is null, no request is made.
    editedProfile?.let {
        profileRepository.callUpdateProfile(
            cardsRepository.getCard(cardIndex)?.token ?: "",
            it.convertTo(UpdateProfileBody::class.java) ?: UpdateProfileBody(it.email ?: "")
        )?.let { response ->
            when (response.state) {
                // The cached list is read again to make a mutable copy, the entry at cardIndex is
                // replaced, and the whole list is written back with put.
                ResultState.SUCCESS -> {
                    // Store the updated email in the cached card list
                    profileRepository.cardsPreference.get()?.get(cardIndex)
                        ?.apply { email = it.email }
                        ?.let { card ->
                            profileRepository.cardsPreference.get()?.toMutableList()?.let { cards ->
                                cards[cardIndex] = card
                                profileRepository.cardsPreference.put(cards)
                            }
                        }
                    updateState.value = LoadState.FINISHED
                    updateSucceeded.value = true
                }
                // ERROR finishes loading and sends a one-off alert, while any other state leaves
                // every LiveData unchanged.
                ResultState.ERROR -> {
                    updateState.value = LoadState.FINISHED
                    updateSucceeded.value = false
                    validationErrorEvent.value = Event(response.toAlert())
                }
                else -> {
                }
            }
        }
    }
}
