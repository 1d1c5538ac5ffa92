/*
 * Supplies a TransactionHistoryApi for injection by passing the stored ApiModule and a Retrofit to
 * ServiceCreator.createService.
 */
package app.api;

import app.network.api.TransactionHistoryApi;
import app.support.ServiceCreator;
import app.di.ApiModule;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TransactionHistoryApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public TransactionHistoryApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is requested on every get() call rather than in the constructor, so
        // creation waits until the service is first asked for.
        return ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", TransactionHistoryApi.class,
                "retrofit.create(TransactionService::class.java)");
    }
}
