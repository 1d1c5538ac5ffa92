/*
 * A typed javax.inject.Provider for CardsRepository. Unlike the raw-typed providers elsewhere, its
 * get() returns CardsRepository directly, so callers need no cast.
 */
package app.data.repository.cards;

import app.data.preference.cards.CardsPreference;
import app.network.api.CardRefreshApi;

import javax.inject.Provider;

/**
 * Each call creates a new CardsRepository from the CardRefreshApi and CardsPreference, passed in
 * that order.
 */
public final class CardsRepositoryProvider implements Provider<CardsRepository> {
    public final Provider<CardRefreshApi> cardRefreshApiProvider;
    public final Provider<CardsPreference> cardsPreferenceProvider;

    public CardsRepositoryProvider(Provider<CardRefreshApi> cardRefreshApiProvider, Provider<CardsPreference> cardsPreferenceProvider) {
        this.cardRefreshApiProvider = cardRefreshApiProvider;
        this.cardsPreferenceProvider = cardsPreferenceProvider;
    }

    @Override
    public CardsRepository get() {
        // The API is resolved before the preference, following argument order, so if the API
        // provider throws, the preference provider is never called.
        return new CardsRepository(cardRefreshApiProvider.get(), cardsPreferenceProvider.get());
    }
}
