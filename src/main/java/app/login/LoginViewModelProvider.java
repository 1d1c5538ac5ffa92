/*
 * Holds four repository Providers and turns them into a LoginViewModel on demand. The constructor
 * only stores the providers, so no repository is looked up until get() runs. Because the class
 * implements the raw Provider type, get() returns Object and callers must cast the result.
 */
package app.login;

import app.data.repository.cards.CardsRepository;
import app.data.repository.login.LoginRepository;
import app.data.repository.session.PushTokenRepository;
import app.data.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * Each get() creates a new LoginViewModel from repositories resolved at that moment.
 */
public final class LoginViewModelProvider implements Provider {
    /**
     * Each of the four providers is asked once per get(). Whether two view models share a
     * repository depends on what these providers return.
     */
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    public final Provider<CardsRepository> cardsRepositoryProvider;
    public final Provider<PushTokenRepository> pushTokenRepositoryProvider;

    public LoginViewModelProvider(Provider<SessionRepository> sessionRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
            Provider<CardsRepository> cardsRepositoryProvider, Provider<PushTokenRepository> pushTokenRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
    }

    @Override
    public Object get() {
        // Argument order must follow the constructor: session, login, cards, push token.
        return new LoginViewModel(sessionRepositoryProvider.get(), loginRepositoryProvider.get(),
                cardsRepositoryProvider.get(), pushTokenRepositoryProvider.get());
    }
}
