package app.api;

import javax.inject.Provider;

import app.network.logging.JsonPrettyLogger;

/**
 * Each get() wraps the current JsonPrettyLogger in a new interceptor.
 */
public final class LoggingInterceptorProvider implements Provider {
    public final CoreModule coreModule;
    public final Provider<JsonPrettyLogger> httpOptimizedLoggerProvider;

    public LoggingInterceptorProvider(CoreModule coreModule, Provider<JsonPrettyLogger> httpOptimizedLoggerProvider) {
        this.coreModule = coreModule;
        this.httpOptimizedLoggerProvider = httpOptimizedLoggerProvider;
    }

    @Override
    public Object get() {
        JsonPrettyLogger logger = httpOptimizedLoggerProvider.get();
        z.o0.a interceptor = new z.o0.a(logger);
        // The level is set after construction, so every interceptor returned here uses BODY.
        interceptor.c = z.o0.a.a_2.BODY;
        return interceptor;
    }
}
