package app.api;

import app.network.api.LoginApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LoginServiceProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public LoginServiceProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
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
