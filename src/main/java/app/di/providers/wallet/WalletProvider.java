package app.di.providers.wallet;

import app.cards.repository.CardsRepository;
import app.profile.repository.ProfileRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ProfileViewModel from a profile repository and a cards repository.
 */
public final class WalletProvider implements Provider {
    public final Provider<ProfileRepository> repositoryProvider;
    /**
     * Despite its name, this field supplies the CardsRepository, which is the second constructor
     * argument.
     */
    public final Provider<CardsRepository> configProvider;

    public WalletProvider(Provider<ProfileRepository> repositoryProvider, Provider<CardsRepository> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        ProfileRepository profileRepository = repositoryProvider.get();
        CardsRepository cardsRepository = configProvider.get();
        return new ProfileViewModel(profileRepository, cardsRepository);
    }
}
