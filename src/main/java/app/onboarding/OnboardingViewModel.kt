/*
 * Holds the repository and the onboarding list that fetchOnboarding fills and OnboardingFragment
 * observes.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import app.core.BaseViewModel
import app.data.repository.app.AppRepository
import com.t2p.developer.BBQ.model.onboarding.Onboarding
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    val appRepository: AppRepository
) : BaseViewModel() {
    var onboardingItems =
        MutableLiveData<List<Onboarding>>()
}
