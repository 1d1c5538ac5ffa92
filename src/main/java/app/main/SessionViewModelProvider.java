package app.main;

import app.data.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new SessionViewModel from the SessionRepository resolved at that call.
 */
public final class SessionViewModelProvider implements Provider {
    public final Provider<SessionRepository> sessionRepositoryProvider;

    public SessionViewModelProvider(Provider<SessionRepository> sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new SessionViewModel(sessionRepositoryProvider.get());
    }
}
