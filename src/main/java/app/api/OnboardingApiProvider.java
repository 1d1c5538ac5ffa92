/*
 * Supplies an OnboardingApi for injection: get() passes the stored ApiModule and a Retrofit to
 * ServiceCreator.createService.
 */
package app.api;

import app.network.api.OnboardingApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class OnboardingApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public OnboardingApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Retrofit is looked up at call time, not at construction, so this provider can be created
        // before its Retrofit dependency is ready.
        return ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", OnboardingApi.class,
                "retrofit.create(OnboardingService::class.java)");
    }
}
