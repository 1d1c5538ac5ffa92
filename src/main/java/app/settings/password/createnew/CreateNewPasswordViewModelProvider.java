/*
 * Builds the view model only when get() is called. Both repositories are resolved through their
 * own providers at that moment, so those providers decide whether each call gets a shared or a new
 * instance.
 */
package app.settings.password.createnew;

import app.data.repository.cards.CardsRepository;
import app.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new CreateNewPasswordViewModel. The cards repository comes first and the profile
 * repository second.
 */
public final class CreateNewPasswordViewModelProvider implements Provider {
    public final Provider<CardsRepository> cardsRepositoryProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;

    public CreateNewPasswordViewModelProvider(Provider<CardsRepository> cardsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public Object get() {
        // The raw Provider returns Object, so the caller casts the result.
        return new CreateNewPasswordViewModel(cardsRepositoryProvider.get(), profileRepositoryProvider.get());
    }
}
