package app.di.providers.checkout.history;

import app.cards.repository.CardsRepository;
import app.profile.repository.ProfileRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new CreateNewPasswordViewModel. The cards repository comes first and the profile
 * repository second.
 */
public final class HistoryProvider implements Provider {
    public final Provider<CardsRepository> configProvider;
    /**
     * Supplies the ProfileRepository, which is the second constructor argument.
     */
    public final Provider<ProfileRepository> historyProvider;

    public HistoryProvider(Provider<CardsRepository> configProvider, Provider<ProfileRepository> historyProvider) {
        this.configProvider = configProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public Object get() {
        CardsRepository cardsRepository = configProvider.get();
        ProfileRepository profileRepository = historyProvider.get();
        return new CreateNewPasswordViewModel(cardsRepository, profileRepository);
    }
}
