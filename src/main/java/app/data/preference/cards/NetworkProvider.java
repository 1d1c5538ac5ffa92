package app.data.preference.cards;

import android.content.Context;

public final class NetworkProvider implements x.a.a {
    public final x.a.a<Context> contextProvider;

    public NetworkProvider(x.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call creates a new CardsPreference for the supplied Context.
     */
    @Override
    public Object get() {
        return new CardsPreference(contextProvider.get());
    }

}
