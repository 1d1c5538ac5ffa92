/*
 * Supplies a PasswordProfileApi for injection by delegating to ServiceCreator.createService with
 * the stored ApiModule and a Retrofit.
 */
package app.api;

import app.network.api.PasswordProfileApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PasswordProfileApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PasswordProfileApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Each get() asks retrofitProvider for its Retrofit at that moment, so creation is
        // deferred until the service is first needed.
        return ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", PasswordProfileApi.class,
                "retrofit.create(ProfileService::class.java)");
    }
}
