package app.api;

import app.network.api.OnboardingApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class OnboardingServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public OnboardingServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates an OnboardingApi from the retrofit instance resolved now. The two strings are
        // labels handed to ServiceCreator.
        return (OnboardingApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", OnboardingApi.class,
                "retrofit.create(OnboardingService::class.java)");
    }
}
