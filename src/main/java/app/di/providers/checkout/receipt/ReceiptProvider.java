package app.di.providers.checkout.receipt;

import app.cards.repository.CardsRepository;
import app.profile.repository.ProfileRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ConfirmPasswordViewModel. The cards repository comes first and the profile
 * repository second.
 */
public final class ReceiptProvider implements Provider {
    public final Provider<CardsRepository> configProvider;
    /**
     * Holds the ProfileRepository; the constructor receives it as the parameter named profile.
     */
    public final Provider<ProfileRepository> pricingProvider;

    public ReceiptProvider(Provider<CardsRepository> configProvider, Provider<ProfileRepository> profile) {
        this.configProvider = configProvider;
        this.pricingProvider = profile;
    }

    @Override
    public Object get() {
        CardsRepository cardsRepository = configProvider.get();
        ProfileRepository profileRepository = pricingProvider.get();
        return new ConfirmPasswordViewModel(cardsRepository, profileRepository);
    }
}
