package app.di.providers.checkout.cards;

import app.cards.repository.CardsRepository;

import javax.inject.Provider;

/**
 * Returns a new SelectCardViewModel on every get(), using the current CardsRepository.
 */
public final class CheckoutCardsProvider implements Provider {
    public final Provider<CardsRepository> cardsRepositoryProvider;

    public CheckoutCardsProvider(Provider<CardsRepository> cardsRepositoryProvider) {
        this.cardsRepositoryProvider = cardsRepositoryProvider;
    }

    @Override
    public Object get() {
        CardsRepository cardsRepository = cardsRepositoryProvider.get();
        return new SelectCardViewModel(cardsRepository);
    }
}
