package app.api;

import app.network.api.FacebookMappingApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class FacebookServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public FacebookServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a FacebookMappingApi from the retrofit instance resolved now. The two strings
        // are labels handed to ServiceCreator.
        return (FacebookMappingApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", FacebookMappingApi.class,
                "retrofit.create(FacebookService::class.java)");
    }
}
