package app.di.providers.session;

import app.cards.repository.CardsRepository;
import app.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * get() returns a new HomeViewModel, not a repository. It is built from the session repository
 * and the cards repository.
 */
public final class SessionRepositoryProvider implements Provider {
    public final Provider<SessionRepository> sessionProvider;
    /**
     * Holds the CardsRepository that becomes the view model's second constructor argument.
     */
    public final Provider<CardsRepository> configProvider;

    public SessionRepositoryProvider(Provider<SessionRepository> sessionProvider, Provider<CardsRepository> configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        SessionRepository sessionRepository = sessionProvider.get();
        CardsRepository cardsRepository = configProvider.get();
        return new HomeViewModel(sessionRepository, cardsRepository);
    }
}
