/*
 * Builds a new CardsPreference from the injected Context on every get() call. Nothing is cached,
 * so callers receive separate instances.
 */
package app.data.preference.cards;

import android.content.Context;
import javax.inject.Provider;

public final class CardsPreferenceProvider implements Provider {
    public final Provider<Context> contextProvider;

    public CardsPreferenceProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new CardsPreference(contextProvider.get());
    }

}
