/*
 * Supplies a FacebookMappingApi for injection: get() hands the stored ApiModule and a Retrofit to
 * ServiceCreator.createService.
 */
package app.api;

import app.network.api.FacebookMappingApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class FacebookMappingApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public FacebookMappingApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Each get() call asks retrofitProvider again, so the result depends on whatever Retrofit
        // that provider hands back at that moment.
        return ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", FacebookMappingApi.class,
                "retrofit.create(FacebookService::class.java)");
    }
}
