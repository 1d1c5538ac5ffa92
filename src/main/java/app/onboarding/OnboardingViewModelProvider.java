package app.onboarding;

import app.data.repository.app.AppRepository;

import javax.inject.Provider;

/**
 * Returns a new OnboardingViewModel on every get(), using the current AppRepository.
 */
public final class OnboardingViewModelProvider implements Provider {
    public final Provider<AppRepository> appRepositoryProvider;

    public OnboardingViewModelProvider(Provider<AppRepository> appRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
    }

    @Override
    public Object get() {
        return new OnboardingViewModel(appRepositoryProvider.get());
    }
}
