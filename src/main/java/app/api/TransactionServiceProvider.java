package app.api;

import app.network.api.TransactionHistoryApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class TransactionServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public TransactionServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a TransactionHistoryApi from the retrofit instance resolved now. The two strings
        // are labels handed to ServiceCreator.
        return (TransactionHistoryApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", TransactionHistoryApi.class,
                "retrofit.create(TransactionService::class.java)");
    }
}
