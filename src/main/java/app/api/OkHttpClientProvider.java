package app.api;

import javax.inject.Provider;

import z.a0_2;

/**
 * Returns an unbuilt builder rather than a client. OkHttpBuilderProvider takes this builder type,
 * appends to it, and builds the client.
 */
public final class OkHttpClientProvider implements Provider {
    public final HttpModule module;
    public final Provider<z.o0.a> loggingInterceptorProvider;
    public final Provider<SessionInterceptor> sessionInterceptorProvider;

    public OkHttpClientProvider(HttpModule module, Provider<z.o0.a> loggingInterceptorProvider,
            Provider<SessionInterceptor> sessionInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
    }

    @Override
    public Object get() {
        z.o0.a loggingInterceptor = loggingInterceptorProvider.get();
        SessionInterceptor sessionInterceptor = sessionInterceptorProvider.get();
        a0_2.a builder = new a0_2.a();
        // Logging is registered first and the session interceptor second. Later additions, such as
        // the settings interceptor, land after both.
        builder.a(loggingInterceptor);
        builder.a(sessionInterceptor);
        return builder;
    }
}
