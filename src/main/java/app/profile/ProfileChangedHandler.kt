/*
 * Records whether a submitted profile differs from the loaded one, keeping a copy for the update
 * call, and always clears the validation error.
 */
package app.profile

import com.t2p.developer.BBQ.model.card.Profile

class ProfileChangedHandler(private val viewModel: ProfileViewModel) :
    Function1<Profile?, Unit> {

    override fun invoke(profile: Profile?) {
        if (viewModel.originalProfile != profile) {
            viewModel.editedProfile = profile?.copy()
            viewModel.hasChanges.value = true
        } else viewModel.hasChanges.value = false
        viewModel.validationError.value = null
    }
}
