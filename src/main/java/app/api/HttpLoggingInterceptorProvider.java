package app.api;

import javax.inject.Provider;

import app.di.InterceptorModule;
import app.network.logging.JsonPrettyLogger;

public final class HttpLoggingInterceptorProvider implements Provider {
    public final InterceptorModule coreModule;

    public HttpLoggingInterceptorProvider(InterceptorModule coreModule) {
        this.coreModule = coreModule;
    }

    @Override
    public Object get() {
        // A new JsonPrettyLogger is created on every call; no dependency is needed.
        return new JsonPrettyLogger();
    }
}
