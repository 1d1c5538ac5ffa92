/*
 * Supplies ConfirmPasswordViewModel objects. The two stored providers are read only inside get(),
 * so each view model takes the repositories those providers return at that moment.
 */
package app.settings.password.confirm;

import app.data.repository.cards.CardsRepository;
import app.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ConfirmPasswordViewModel. The cards repository comes first and the profile
 * repository second.
 */
public final class ConfirmPasswordViewModelProvider implements Provider {
    public final Provider<CardsRepository> cardsRepositoryProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;

    public ConfirmPasswordViewModelProvider(Provider<CardsRepository> cardsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public Object get() {
        // get() returns Object because Provider is used raw, so the caller casts the result.
        // Neither provider is null-checked before use.
        return new ConfirmPasswordViewModel(cardsRepositoryProvider.get(), profileRepositoryProvider.get());
    }
}
