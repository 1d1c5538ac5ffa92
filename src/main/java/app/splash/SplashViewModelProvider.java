package app.splash;

import app.data.repository.app.AppRepository;

import javax.inject.Provider;

/**
 * Returns a new SplashViewModel on every get(), using the current AppRepository.
 */
public final class SplashViewModelProvider implements Provider {
    public final Provider<AppRepository> appRepositoryProvider;

    public SplashViewModelProvider(Provider<AppRepository> appRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
    }

    @Override
    public Object get() {
        return new SplashViewModel(appRepositoryProvider.get());
    }
}
