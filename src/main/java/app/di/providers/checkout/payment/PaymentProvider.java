package app.di.providers.checkout.payment;

import app.cards.repository.CardsRepository;

import javax.inject.Provider;

/**
 * Returns a new CardsViewModel on every get(), using the current CardsRepository.
 */
public final class PaymentProvider implements Provider {
    public final Provider<CardsRepository> cardsRepositoryProvider;

    public PaymentProvider(Provider<CardsRepository> cardsRepositoryProvider) {
        this.cardsRepositoryProvider = cardsRepositoryProvider;
    }

    @Override
    public Object get() {
        CardsRepository cardsRepository = cardsRepositoryProvider.get();
        return new CardsViewModel(cardsRepository);
    }
}
