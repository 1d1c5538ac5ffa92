/*
 * Builds SettingsViewModel objects for the injection graph. The six repository providers are
 * handed in once through the constructor and stored, and get() is the only place that reads them.
 * Because a provider is kept rather than a repository, the injected providers decide whether two
 * view models share a repository.
 */
package app.settings;

import app.data.repository.cards.CardsRepository;
import app.data.repository.app.AppRepository;
import app.data.repository.facebook.FacebookRepository;
import app.data.repository.session.PushTokenRepository;
import app.data.repository.session.SessionRepository;
import app.data.repository.transaction.TransactionRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new SettingsViewModel. All six repositories are resolved at the moment of
 * the call.
 */
public final class SettingsViewModelProvider implements Provider {
    /**
     * Public final, so the six providers are fixed after construction. None is checked for null,
     * so a missing one fails only when get() calls it.
     */
    public final Provider<FacebookRepository> facebookRepositoryProvider;
    public final Provider<AppRepository> appRepositoryProvider;
    public final Provider<SessionRepository> sessionRepositoryProvider;
    public final Provider<CardsRepository> cardsRepositoryProvider;
    public final Provider<TransactionRepository> transactionRepositoryProvider;
    public final Provider<PushTokenRepository> pushTokenRepositoryProvider;

    public SettingsViewModelProvider(Provider<FacebookRepository> facebookRepositoryProvider, Provider<AppRepository> appRepositoryProvider,
            Provider<SessionRepository> sessionRepositoryProvider, Provider<CardsRepository> cardsRepositoryProvider,
            Provider<TransactionRepository> transactionRepositoryProvider, Provider<PushTokenRepository> pushTokenRepositoryProvider) {
        this.facebookRepositoryProvider = facebookRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
    }

    /**
     * The raw Provider type makes get() return Object, so the caller casts the result to
     * SettingsViewModel.
     */
    @Override
    public Object get() {
        // Argument order must match the constructor, and it mirrors the field order above.
        return new SettingsViewModel(facebookRepositoryProvider.get(), appRepositoryProvider.get(),
                sessionRepositoryProvider.get(), cardsRepositoryProvider.get(), transactionRepositoryProvider.get(),
                pushTokenRepositoryProvider.get());
    }
}
