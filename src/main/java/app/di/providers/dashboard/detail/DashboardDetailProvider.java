package app.di.providers.dashboard.detail;

import app.cards.repository.CardsRepository;
import app.repository.login.LoginRepository;
import app.repository.session.PushTokenRepository;
import app.repository.session.SessionRepository;

import javax.inject.Provider;

/**
 * Each get() creates a new LoginWithCardViewModel. It is wired exactly like DashboardProvider.
 */
public final class DashboardDetailProvider implements Provider {
    /**
     * config, logger, client and storage supply the session, login, cards and push-token
     * repositories, in that order.
     */
    public final Provider<SessionRepository> configProvider;
    public final Provider<LoginRepository> loggerProvider;
    public final Provider<CardsRepository> clientProvider;
    public final Provider<PushTokenRepository> storageProvider;

    public DashboardDetailProvider(Provider<SessionRepository> configProvider, Provider<LoginRepository> loggerProvider,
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
        // Keep the argument order session, login, cards, push token to match the constructor.
        return new LoginWithCardViewModel(sessionRepository, loginRepository, cardsRepository, pushTokenRepository);
    }
}
