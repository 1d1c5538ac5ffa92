package app.di.providers.logging

import app.event.Event
import app.util.toErrorCode
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.onboarding.Onboarding

/**
 * A null result does nothing. SUCCESS posts only non-null data, ERROR posts an alert event, and
 * other states are ignored.
 */
internal suspend fun OnboardingViewModel.fetchOnboarding() =
    appRepository.getOnboarding()?.let { result ->
        when (result.state) {
            Result.State.SUCCESS ->
                (result.data as List<Onboarding>?)
                    ?.apply { onboardingItems.postValue(this) }
            Result.State.ERROR ->
                alerts.postValue(Event(result.toErrorCode()))
            else -> Unit
        }
    }
