package app.api;

import app.network.api.PrivilegeApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class PrivilegeServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public PrivilegeServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a PrivilegeApi from the retrofit instance resolved now. The two strings are
        // labels handed to ServiceCreator.
        return (PrivilegeApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", PrivilegeApi.class,
                "retrofit.create(PrivilegeService::class.java)");
    }
}
