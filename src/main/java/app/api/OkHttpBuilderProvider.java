package app.api;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.data.preference.settings.AppSettingsPreference;
import z.a0_2;
import z.x_2;

/**
 * Finishes the shared builder: it appends a settings interceptor, sets a 5000 ms timeout, and
 * constructs the client.
 */
public final class OkHttpBuilderProvider implements Provider {
    public final HttpModule pieHttpModule;
    public final Provider<AppSettingsPreference> appSettingsProvider;
    public final Provider<a0_2.a> okHttpBuilderProvider;

    public OkHttpBuilderProvider(HttpModule pieHttpModule, Provider<AppSettingsPreference> appSettingsProvider,
            Provider<a0_2.a> okHttpBuilderProvider) {
        this.pieHttpModule = pieHttpModule;
        this.appSettingsProvider = appSettingsProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    @Override
    public Object get() {
        AppSettingsPreference appSettings = appSettingsProvider.get();
        a0_2.a builder = okHttpBuilderProvider.get();
        // static read whose value is not used
        int staticValue = x_2.a_4;
        // Added after the logging and session interceptors, so it comes third in the builder's
        // list.
        builder.a(new SettingsInterceptor(appSettings));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 5 second call timeout
        builder.x = z.n0.c.b("timeout", 5000L, unit);
        builder.f = true;
        return new a0_2(builder);
    }
}
