/*
 * Supplies the interceptor that works from locally stored data; get() reads only
 * localDataSourceProvider, and the stored InterceptorModule plays no part in it.
 */
package app.api;

import javax.inject.Provider;

import app.data.local.LocalDataSource;
import app.di.InterceptorModule;

/**
 * Each get() wraps the current LocalDataSource in a new SessionHandlerInterceptor.
 */
public final class SessionHandlerInterceptorProvider implements Provider {
    public final InterceptorModule module;
    public final Provider<LocalDataSource> localDataSourceProvider;

    public SessionHandlerInterceptorProvider(InterceptorModule module, Provider<LocalDataSource> localDataSourceProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public Object get() {
        // The LocalDataSource is requested when get() runs, so each interceptor holds whichever
        // instance the provider returned at that moment.
        return new SessionHandlerInterceptor(localDataSourceProvider.get());
    }
}
