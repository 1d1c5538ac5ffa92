package app.api;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.data.preference.settings.AppSettingsPreference;
import app.di.OkHttpModule;
import okhttp3.OkHttpClient;

/**
 * Finishes the shared builder: it appends the SigningInterceptor, sets a 5000 ms timeout, and
 * constructs the client.
 */
public final class OkHttpClientProvider implements Provider {
    public final OkHttpModule module;
    public final Provider<AppSettingsPreference> appSettingsProvider;
    public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

    public OkHttpClientProvider(OkHttpModule module, Provider<AppSettingsPreference> appSettingsProvider,
            Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    }

    @Override
    public Object get() {
        AppSettingsPreference appSettings = appSettingsProvider.get();
        OkHttpClient.Builder builder = okHttpClientBuilderProvider.get();
        // Added after the logging and session interceptors, so it comes third in the builder's
        // list.
        builder.addInterceptor(new SigningInterceptor(appSettings));
        // 5 second read timeout: a stalled reply throws SocketTimeoutException (shown as -408)
        builder.readTimeout(5000L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
}
