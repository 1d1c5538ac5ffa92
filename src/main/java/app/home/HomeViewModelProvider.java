/*
 * Each get() pulls a fresh value from both upstream providers, so the scoping of those providers
 * decides whether the repositories are shared between view models.
 */
package app.home;

import app.data.repository.cards.CardsRepository;
import app.data.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * get() returns a new HomeViewModel. It is built from the session repository
 * and the cards repository.
 */
public final class HomeViewModelProvider implements Provider {
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<CardsRepository> cardsRepositoryProvider;

    public HomeViewModelProvider(Provider<SessionRepository> sessionRepositoryProvider, Provider<CardsRepository> cardsRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
    }

    @Override
    public Object get() {
        // The session repository is passed first and the cards repository second.
        return new HomeViewModel(sessionRepositoryProvider.get(), cardsRepositoryProvider.get());
    }
}
