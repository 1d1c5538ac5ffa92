package app.api;

import javax.inject.Provider;

import app.di.OkHttpModule;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Returns an unbuilt builder rather than a client. OkHttpBuilderProvider takes this builder type,
 * appends to it, and builds the client.
 */
public final class OkHttpClientProvider implements Provider {
    public final OkHttpModule module;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<SessionHandlerInterceptor> sessionInterceptorProvider;

    public OkHttpClientProvider(OkHttpModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<SessionHandlerInterceptor> sessionInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
    }

    @Override
    public Object get() {
        HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();
        SessionHandlerInterceptor sessionInterceptor = sessionInterceptorProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logging is registered first and the session interceptor second. Later additions, such as
        // the settings interceptor, land after both.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(sessionInterceptor);
        return builder;
    }
}
