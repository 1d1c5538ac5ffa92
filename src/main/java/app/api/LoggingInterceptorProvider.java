package app.api;

import javax.inject.Provider;

import app.di.InterceptorModule;
import com.t2p.developer.BBQ.BuildConfig;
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
        // The level is set after construction: BODY in debug builds, nothing in release builds.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
