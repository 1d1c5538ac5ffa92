package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the NewsDetailsActivity injector.
 */
public final class NewsDetailsProvider implements Provider<Object> {
    public final AppComponent component;

    public NewsDetailsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NewsDetailsSubcomponentFactory(null);
    }
}
