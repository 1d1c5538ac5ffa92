package app.di.providers;

import app.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new SessionViewModel from the SessionRepository resolved at that call.
 */
public final class AuthHeaderProvider implements Provider {
    public final Provider<SessionRepository> sessionRepositoryProvider;

    public AuthHeaderProvider(Provider<SessionRepository> sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        SessionRepository sessionRepository = sessionRepositoryProvider.get();
        return new SessionViewModel(sessionRepository);
    }
}
