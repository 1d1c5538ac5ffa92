/*
 * Builds a new ProfileViewModel on each get(), asking the profile and cards repository providers
 * once each at that moment rather than in the constructor. As a raw Provider, get() returns
 * Object, so callers cast it.
 */
package app.profile;

import app.data.repository.cards.CardsRepository;
import app.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ProfileViewModel from a profile repository and a cards repository.
 */
public final class ProfileViewModelProvider implements Provider {
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<CardsRepository> cardsRepositoryProvider;

    public ProfileViewModelProvider(Provider<ProfileRepository> profileRepositoryProvider, Provider<CardsRepository> cardsRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.cardsRepositoryProvider = cardsRepositoryProvider;
    }

    @Override
    public Object get() {
        // Argument order is profile, then cards.
        return new ProfileViewModel(profileRepositoryProvider.get(), cardsRepositoryProvider.get());
    }
}
