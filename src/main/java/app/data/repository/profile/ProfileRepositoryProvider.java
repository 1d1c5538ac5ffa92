/*
 * Wraps three dependency providers and turns them into a ProfileRepository on demand. Nothing is
 * cached here, so sharing of the API client and preferences depends only on the injected
 * providers.
 */
package app.data.repository.profile;

import app.data.preference.cards.CardsPreference;
import app.data.preference.password.PasswordPreference;
import app.network.api.PasswordProfileApi;

import javax.inject.Provider;

/**
 * Each call creates a new ProfileRepository from the PasswordProfileApi, CardsPreference and
 * PasswordPreference, passed in that order.
 */
public final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
    public final Provider<PasswordProfileApi> passwordProfileApiProvider;
    public final Provider<CardsPreference> cardsPreferenceProvider;
    public final Provider<PasswordPreference> passwordPreferenceProvider;

    public ProfileRepositoryProvider(Provider<PasswordProfileApi> passwordProfileApiProvider, Provider<CardsPreference> cardsPreferenceProvider, Provider<PasswordPreference> passwordPreferenceProvider) {
        this.passwordProfileApiProvider = passwordProfileApiProvider;
        this.cardsPreferenceProvider = cardsPreferenceProvider;
        this.passwordPreferenceProvider = passwordPreferenceProvider;
    }

    @Override
    public ProfileRepository get() {
        // The three get() calls run left to right when a repository is requested, not at
        // construction, so a failing provider surfaces only here.
        return new ProfileRepository(passwordProfileApiProvider.get(), cardsPreferenceProvider.get(), passwordPreferenceProvider.get());
    }
}
