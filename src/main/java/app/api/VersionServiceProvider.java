package app.api;

import app.network.api.VersionApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class VersionServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public VersionServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a VersionApi from the retrofit instance resolved now. The two strings are labels
        // handed to ServiceCreator.
        return (VersionApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", VersionApi.class,
                "retrofit.create(VersionService::class.java)");
    }
}
