package app.api;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.data.preference.settings.AppSettingsPreference;
import app.di.OkHttpModule;
import okhttp3.OkHttpClient;

/**
 * Finishes the shared builder: it appends a settings interceptor, sets a 5000 ms timeout, and
 * constructs the client.
 */
public final class OkHttpBuilderProvider implements Provider {
    public final OkHttpModule pieHttpModule;
    public final Provider<AppSettingsPreference> appSettingsProvider;
    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public OkHttpBuilderProvider(OkHttpModule pieHttpModule, Provider<AppSettingsPreference> appSettingsProvider,
            Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
        this.pieHttpModule = pieHttpModule;
        this.appSettingsProvider = appSettingsProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    @Override
    public Object get() {
        AppSettingsPreference appSettings = appSettingsProvider.get();
        OkHttpClient.Builder builder = okHttpBuilderProvider.get();
        // Added after the logging and session interceptors, so it comes third in the builder's
        // list.
        builder.addInterceptor(new SigningInterceptor(appSettings));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 5 second read timeout: a stalled reply throws SocketTimeoutException (shown as -408)
        builder.readTimeout(5000L, unit);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
}
