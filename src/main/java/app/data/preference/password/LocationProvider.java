package app.data.preference.password;

import android.content.Context;

public final class LocationProvider implements x.a.a {
    public final x.a.a<Context> contextProvider;

    public LocationProvider(x.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call creates a new PasswordPreference for the supplied Context.
     */
    @Override
    public Object get() {
        return new PasswordPreference(contextProvider.get());
    }
}
