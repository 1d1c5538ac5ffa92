/*
 * Supplies SelectCardViewModel objects, reading the stored repository provider only when get()
 * runs.
 */
package app.settings.password.selectcard;

import app.data.repository.cards.CardsRepository;

import javax.inject.Provider;

/**
 * Returns a new SelectCardViewModel on every get(), using the current CardsRepository.
 */
public final class SelectCardViewModelProvider implements Provider {
    public final Provider<CardsRepository> cardsRepositoryProvider;

    public SelectCardViewModelProvider(Provider<CardsRepository> cardsRepositoryProvider) {
        this.cardsRepositoryProvider = cardsRepositoryProvider;
    }

    @Override
    public Object get() {
        // Returns Object through the raw Provider type, so the caller casts. A null provider fails
        // here, not in the constructor.
        return new SelectCardViewModel(cardsRepositoryProvider.get());
    }
}
