package app.data.preference.settings;

import android.content.Context;

public final class PreferencesProvider implements x.a.a {
    public final x.a.a<Context> contextProvider;

    public PreferencesProvider(x.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call creates a new AppSettingsPreference for the supplied Context.
     */
    @Override
    public Object get() {
        return new AppSettingsPreference(contextProvider.get());
    }
}
