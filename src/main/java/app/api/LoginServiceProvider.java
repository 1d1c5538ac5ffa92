package app.api;

import app.network.api.LoginApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class LoginServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public LoginServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a LoginApi from the retrofit instance resolved now. The two strings are labels
        // handed to ServiceCreator.
        return (LoginApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", LoginApi.class,
                "retrofit.create(LoginService::class.java)");
    }
}
