package app.di.providers.logging;

import app.data.repository.app.AppRepository;

import javax.inject.Provider;

/**
 * Returns a new OnboardingViewModel on every get(), using the current AppRepository.
 */
public final class LoggingProvider implements Provider {
    public final Provider<AppRepository> appRepositoryProvider;

    public LoggingProvider(Provider<AppRepository> appRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
    }

    @Override
    public Object get() {
        AppRepository appRepository = appRepositoryProvider.get();
        return new OnboardingViewModel(appRepository);
    }
}
