/*
 * Loads onboarding pages from the repository on the caller's coroutine. A success list goes to
 * onboardingItems and an error becomes a one-shot alert; both use postValue, so a background
 * dispatcher is fine.
 */
package app.onboarding

import app.event.Event
import app.util.toAlert
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.model.onboarding.Onboarding

internal suspend fun OnboardingViewModel.fetchOnboarding() =
    appRepository.callGetOnboarding()?.let { result ->
        when (result.state) {
            State.SUCCESS ->
                (result.data as List<Onboarding>?)
                    ?.apply { onboardingItems.postValue(this) }
            State.ERROR ->
                alerts.postValue(Event(result.toAlert()))
            else -> Unit
        }
    }
