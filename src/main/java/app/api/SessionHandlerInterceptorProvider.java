package app.api;

import javax.inject.Provider;

import app.data.local.LocalDataSource;

/**
 * Each get() wraps the current LocalDataSource in a new SessionInterceptor.
 */
public final class SessionHandlerInterceptorProvider implements Provider {
    public final CoreModule coreModule;
    public final Provider<LocalDataSource> sessionHelperProvider;

    public SessionHandlerInterceptorProvider(CoreModule coreModule, Provider<LocalDataSource> sessionHelperProvider) {
        this.coreModule = coreModule;
        this.sessionHelperProvider = sessionHelperProvider;
    }

    @Override
    public Object get() {
        LocalDataSource sessionHelper = sessionHelperProvider.get();
        return new SessionInterceptor(sessionHelper);
    }
}
