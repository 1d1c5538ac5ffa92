/*
 * Builds an AppSettingsPreference from a Context. The Context is not held at construction but
 * looked up through its provider at each get().
 */
package app.data.preference.settings;

import android.content.Context;
import javax.inject.Provider;

public final class AppSettingsPreferenceProvider implements Provider {
    public final Provider<Context> contextProvider;

    public AppSettingsPreferenceProvider(Provider<Context> contextProvider) {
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
