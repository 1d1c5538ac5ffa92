/*
 * Builds an OkHttp HttpLoggingInterceptor whose output goes to the JsonPrettyLogger taken from its
 * provider, with the logging level chosen by the build type.
 */
package app.api;

import javax.inject.Provider;

import app.di.InterceptorModule;
import com.t2p.developer.BBQ.BuildConfig;
import app.network.logging.JsonPrettyLogger;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Provider {
    public final InterceptorModule module;
    public final Provider<JsonPrettyLogger> jsonPrettyLoggerProvider;

    public HttpLoggingInterceptorProvider(InterceptorModule module, Provider<JsonPrettyLogger> jsonPrettyLoggerProvider) {
        this.module = module;
        this.jsonPrettyLoggerProvider = jsonPrettyLoggerProvider;
    }

    @Override
    public Object get() {
        // A new interceptor is made on each get(); with Level.NONE it passes calls through
        // unlogged, while BODY writes headers and bodies of both requests and replies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(jsonPrettyLoggerProvider.get());
        // The level is set after construction: BODY in debug builds, nothing in release builds.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
