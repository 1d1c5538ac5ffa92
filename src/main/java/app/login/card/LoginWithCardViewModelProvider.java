/*
 * Stores four repository Providers and turns them into a LoginWithCardViewModel when get() is
 * called. Nothing is resolved in the constructor, so building this provider never touches a
 * repository. It implements the raw Provider type, so get() hands back Object and the caller casts
 * it.
 */
package app.login.card;

import app.data.repository.cards.CardsRepository;
import app.data.repository.login.LoginRepository;
import app.data.repository.session.PushTokenRepository;
import app.data.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * Each get() creates a new LoginWithCardViewModel. It is wired exactly like LoginViewModelProvider.
 */
public final class LoginWithCardViewModelProvider implements Provider {
    /**
     * These public final fields are set once by the constructor. Each is read once per get(), so
     * one get() asks every repository provider for one instance.
     */
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    public final Provider<CardsRepository> cardsRepositoryProvider;
    public final Provider<PushTokenRepository> pushTokenRepositoryProvider;

    public LoginWithCardViewModelProvider(Provider<SessionRepository> sessionRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
            Provider<CardsRepository> cardsRepositoryProvider, Provider<PushTokenRepository> pushTokenRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
    }

    @Override
    public Object get() {
        // Keep the argument order session, login, cards, push token to match the constructor.
        return new LoginWithCardViewModel(sessionRepositoryProvider.get(), loginRepositoryProvider.get(),
                cardsRepositoryProvider.get(), pushTokenRepositoryProvider.get());
    }
}
