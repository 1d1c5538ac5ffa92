package app.api;

import javax.inject.Provider;

import app.data.local.LocalDataSource;
import app.di.InterceptorModule;

/**
 * Each get() wraps the current LocalDataSource in a new SessionHandlerInterceptor.
 */
public final class SessionHandlerInterceptorProvider implements Provider {
    public final InterceptorModule coreModule;
    public final Provider<LocalDataSource> sessionHelperProvider;

    public SessionHandlerInterceptorProvider(InterceptorModule coreModule, Provider<LocalDataSource> sessionHelperProvider) {
        this.coreModule = coreModule;
        this.sessionHelperProvider = sessionHelperProvider;
    }

    @Override
    public Object get() {
        LocalDataSource sessionHelper = sessionHelperProvider.get();
        return new SessionHandlerInterceptor(sessionHelper);
    }
}
