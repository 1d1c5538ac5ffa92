package app.data.preference.login;

import android.content.Context;

public final class StorageProvider implements x.a.a {

    public final x.a.a<Context> contextProvider;

    public StorageProvider(x.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call creates a new LoginPreference for the supplied Context.
     */
    @Override
    public Object get() {
        return new LoginPreference(contextProvider.get());
    }
}
