package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the PrivilegesActivity injector.
 */
public final class PrivilegesProvider implements Provider<Object> {
    public final AppComponent component;

    public PrivilegesProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PrivilegesSubcomponentFactory(null);
    }
}
