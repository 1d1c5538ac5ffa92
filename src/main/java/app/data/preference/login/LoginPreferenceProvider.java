/*
 * Builds a new LoginPreference from the injected Context on every get() call. Nothing is cached,
 * so callers receive separate instances.
 */
package app.data.preference.login;

import android.content.Context;
import javax.inject.Provider;

public final class LoginPreferenceProvider implements Provider {

    public final Provider<Context> contextProvider;

    public LoginPreferenceProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new LoginPreference(contextProvider.get());
    }
}
