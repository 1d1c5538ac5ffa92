package app.api;

import app.network.api.NewsApi;
import app.support.ServiceCreator;
import c0.c0_2;

import javax.inject.Provider;

public final class NewsServiceProvider implements Provider {
    public final ServiceModule module;
    public final Provider<c0_2> retrofitProvider;

    public NewsServiceProvider(ServiceModule module, Provider<c0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Creates a NewsApi from the retrofit instance resolved now. The two strings are labels
        // handed to ServiceCreator.
        return (NewsApi) ServiceCreator.createService(module, retrofitProvider.get(), "retrofit", NewsApi.class,
                "retrofit.create(NewsService::class.java)");
    }
}
