/*
 * Supplies FacebookRepository instances through a typed javax.inject.Provider, and resolves the
 * FacebookMappingApi only when get() runs.
 */
package app.data.repository.facebook;

import app.network.api.FacebookMappingApi;

import javax.inject.Provider;

/**
 * Each call creates a new FacebookRepository from the FacebookMappingApi.
 */
public final class FacebookRepositoryProvider implements Provider<FacebookRepository> {
    public final Provider<FacebookMappingApi> facebookMappingApiProvider;

    public FacebookRepositoryProvider(Provider<FacebookMappingApi> facebookMappingApiProvider) {
        this.facebookMappingApiProvider = facebookMappingApiProvider;
    }

    @Override
    public FacebookRepository get() {
        // Nothing is cached here; whether repositories share one API object depends on the
        // injected provider.
        return new FacebookRepository(facebookMappingApiProvider.get());
    }
}
