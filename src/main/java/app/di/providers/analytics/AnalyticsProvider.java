package app.di.providers.analytics;

import app.data.repository.app.AppRepository;

import javax.inject.Provider;

/**
 * Returns a new SplashViewModel on every get(), using the current AppRepository.
 */
public final class AnalyticsProvider implements Provider {
    public final Provider<AppRepository> appRepositoryProvider;

    public AnalyticsProvider(Provider<AppRepository> appRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
    }

    @Override
    public Object get() {
        AppRepository appRepository = appRepositoryProvider.get();
        return new SplashViewModel(appRepository);
    }
}
