package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the MainActivity injector.
 */
public final class MainProvider implements Provider<Object> {
    public final AppComponent component;

    public MainProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MainSubcomponentFactory(null);
    }
}
