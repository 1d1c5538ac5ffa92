package app.api;

import app.network.api.CardRefreshApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class CardsServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public CardsServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a CardRefreshApi from the retrofit instance resolved now. The two strings are
        // labels handed to ServiceCreator.
        return (CardRefreshApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", CardRefreshApi.class,
                "retrofit.create(CardsService::class.java)");
    }
}
