package app.di.providers.checkout;

import app.cards.repository.CardsRepository;
import app.data.repository.app.AppRepository;
import app.repository.facebook.FacebookRepository;
import app.repository.session.PushTokenRepository;
import app.repository.session.SessionRepository;
import app.repository.transaction.TransactionRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new SettingsViewModel. All six repositories are resolved at the moment of
 * the call.
 */
public final class CheckoutProvider implements Provider {
    /**
     * The field names do not follow the types: shop, logger, session, config, analytics and token
     * hold the social-mapping, app, session, cards, transaction and push-token repositories.
     */
    public final Provider<FacebookRepository> shopProvider;
    public final Provider<AppRepository> loggerProvider;
    public final Provider<SessionRepository> sessionProvider;
    public final Provider<CardsRepository> configProvider;
    public final Provider<TransactionRepository> analyticsProvider;
    public final Provider<PushTokenRepository> tokenProvider;

    public CheckoutProvider(Provider<FacebookRepository> shopProvider, Provider<AppRepository> loggerProvider,
            Provider<SessionRepository> sessionProvider, Provider<CardsRepository> configProvider,
            Provider<TransactionRepository> analyticsProvider, Provider<PushTokenRepository> tokenProvider) {
        this.shopProvider = shopProvider;
        this.loggerProvider = loggerProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        FacebookRepository facebookRepository = shopProvider.get();
        AppRepository appRepository = loggerProvider.get();
        SessionRepository sessionRepository = sessionProvider.get();
        CardsRepository cardsRepository = configProvider.get();
        TransactionRepository transactionRepository = analyticsProvider.get();
        PushTokenRepository pushTokenRepository = tokenProvider.get();
        // Argument order must match the constructor, and it mirrors the field order above.
        return new SettingsViewModel(facebookRepository, appRepository, sessionRepository, cardsRepository,
                transactionRepository, pushTokenRepository);
    }
}
