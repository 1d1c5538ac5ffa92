/*
 * Supplies a MobileTokenApi for injection: get() passes the stored ApiModule and a Retrofit to
 * ServiceCreator.createService.
 */
package app.api;

import app.network.api.MobileTokenApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class MobileTokenApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public MobileTokenApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Retrofit is fetched from its provider on every get() call rather than once in the
        // constructor, so setup is deferred until first use.
        return ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", MobileTokenApi.class,
                "retrofit.create(MobileTokenService::class.java)");
    }
}
