/*
 * Supplies SessionRepository instances through the javax.inject Provider interface, fetching the
 * SessionDao from its own provider on each request instead of holding one.
 */
package app.data.repository.session;

import app.data.dao.SessionDao;

import javax.inject.Provider;

/**
 * Each call creates a new SessionRepository from the SessionDao.
 */
public final class SessionRepositoryProvider implements Provider<SessionRepository> {
    public final Provider<SessionDao> sessionDaoProvider;

    public SessionRepositoryProvider(Provider<SessionDao> sessionDaoProvider) {
        this.sessionDaoProvider = sessionDaoProvider;
    }

    @Override
    public SessionRepository get() {
        // Whether successive repositories share one SessionDao depends on how the injected
        // provider scopes its instances.
        return new SessionRepository(sessionDaoProvider.get());
    }
}
