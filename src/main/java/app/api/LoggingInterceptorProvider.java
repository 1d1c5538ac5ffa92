package app.api;

import javax.inject.Provider;

import app.di.InterceptorModule;
import app.network.logging.JsonPrettyLogger;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each get() wraps the current JsonPrettyLogger in a new interceptor.
 */
public final class LoggingInterceptorProvider implements Provider {
    public final InterceptorModule coreModule;
    public final Provider<JsonPrettyLogger> httpOptimizedLoggerProvider;

    public LoggingInterceptorProvider(InterceptorModule coreModule, Provider<JsonPrettyLogger> httpOptimizedLoggerProvider) {
        this.coreModule = coreModule;
        this.httpOptimizedLoggerProvider = httpOptimizedLoggerProvider;
    }

    @Override
    public Object get() {
        JsonPrettyLogger logger = httpOptimizedLoggerProvider.get();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        // The level is set after construction, so every interceptor returned here uses BODY.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
