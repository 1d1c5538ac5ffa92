/*
 * Defers building a PushTokenRepository until get() and resolves both providers each time. No
 * instance is kept, so repeated calls yield distinct repositories.
 */
package app.data.repository.session;

import app.network.api.MobileTokenApi;

import javax.inject.Provider;

/**
 * Each call creates a new PushTokenRepository from the MobileTokenApi and SessionRepository, passed
 * in that order.
 */
public final class PushTokenRepositoryProvider implements Provider<PushTokenRepository> {
    public final Provider<MobileTokenApi> mobileTokenApiProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;

    public PushTokenRepositoryProvider(Provider<MobileTokenApi> mobileTokenApiProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        this.mobileTokenApiProvider = mobileTokenApiProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public PushTokenRepository get() {
        // Both providers are resolved only here, at call time, never in the constructor.
        return new PushTokenRepository(mobileTokenApiProvider.get(), sessionRepositoryProvider.get());
    }
}
