package app.api;

import javax.inject.Provider;

import app.di.OkHttpModule;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Returns an unbuilt builder rather than a client. OkHttpClientProvider takes this builder type,
 * appends to it, and builds the client.
 */
public final class OkHttpClientBuilderProvider implements Provider {
    public final OkHttpModule module;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<SessionHandlerInterceptor> sessionInterceptorProvider;

    public OkHttpClientBuilderProvider(OkHttpModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<SessionHandlerInterceptor> sessionInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logging is registered first and the session interceptor second. Later additions, such as
        // the SigningInterceptor, land after both.
        builder.addInterceptor(loggingInterceptorProvider.get());
        builder.addInterceptor(sessionInterceptorProvider.get());
        return builder;
    }
}
