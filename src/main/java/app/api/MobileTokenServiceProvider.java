package app.api;

import app.network.api.MobileTokenApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class MobileTokenServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public MobileTokenServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a MobileTokenApi from the retrofit instance resolved now. The two strings are
        // labels handed to ServiceCreator.
        return (MobileTokenApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", MobileTokenApi.class,
                "retrofit.create(MobileTokenService::class.java)");
    }
}
