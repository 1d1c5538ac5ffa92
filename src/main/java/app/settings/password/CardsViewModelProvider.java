package app.settings.password;

import app.data.repository.cards.CardsRepository;

import javax.inject.Provider;

/**
 * Returns a new CardsViewModel on every get(), using the current CardsRepository.
 */
public final class CardsViewModelProvider implements Provider {
    public final Provider<CardsRepository> cardsRepositoryProvider;

    public CardsViewModelProvider(Provider<CardsRepository> cardsRepositoryProvider) {
        this.cardsRepositoryProvider = cardsRepositoryProvider;
    }

    @Override
    public Object get() {
        return new CardsViewModel(cardsRepositoryProvider.get());
    }
}
