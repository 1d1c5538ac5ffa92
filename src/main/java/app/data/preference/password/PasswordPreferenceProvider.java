/*
 * Builds a new PasswordPreference from the injected Context on every get() call. Nothing is cached
 * here, so callers receive separate instances.
 */
package app.data.preference.password;

import android.content.Context;
import javax.inject.Provider;

public final class PasswordPreferenceProvider implements Provider {
    public final Provider<Context> contextProvider;

    public PasswordPreferenceProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new PasswordPreference(contextProvider.get());
    }
}
