/*
 * Supplies a PrivilegeApi for injection: get() hands the stored ApiModule and a Retrofit to
 * ServiceCreator.createService.
 */
package app.api;

import app.network.api.PrivilegeApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PrivilegeApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PrivilegeApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Retrofit is taken from its provider only inside get(), so building this provider does no
        // network setup of its own.
        return ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", PrivilegeApi.class,
                "retrofit.create(PrivilegeService::class.java)");
    }
}
