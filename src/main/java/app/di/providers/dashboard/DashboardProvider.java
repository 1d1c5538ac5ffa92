package app.di.providers.dashboard;

import app.cards.repository.CardsRepository;
import app.repository.login.LoginRepository;
import app.repository.session.PushTokenRepository;
import app.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * Each get() creates a new LoginViewModel from repositories resolved at that moment.
 */
public final class DashboardProvider implements Provider {
    /**
     * The field names do not match the types: config, logger, client and storage hold session,
     * login, cards and push-token repositories.
     */
    public final Provider<SessionRepository> configProvider;
    public final Provider<LoginRepository> loggerProvider;
    public final Provider<CardsRepository> clientProvider;
    public final Provider<PushTokenRepository> storageProvider;

    public DashboardProvider(Provider<SessionRepository> configProvider, Provider<LoginRepository> loggerProvider,
            Provider<CardsRepository> clientProvider, Provider<PushTokenRepository> storageProvider) {
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        SessionRepository sessionRepository = configProvider.get();
        LoginRepository loginRepository = loggerProvider.get();
        CardsRepository cardsRepository = clientProvider.get();
        PushTokenRepository pushTokenRepository = storageProvider.get();
        // Argument order must follow the constructor: session, login, cards, push token.
        return new LoginViewModel(sessionRepository, loginRepository, cardsRepository, pushTokenRepository);
    }
}
