package app.api;

import app.network.api.PasswordProfileApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class ProfileServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public ProfileServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a PasswordProfileApi from the retrofit instance resolved now. The two strings
        // are labels handed to ServiceCreator.
        return (PasswordProfileApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", PasswordProfileApi.class,
                "retrofit.create(ProfileService::class.java)");
    }
}
