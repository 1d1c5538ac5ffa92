package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the PrivilegesFragment injector.
 */
public final class PrivilegesFragmentProvider implements Provider<Object> {
    public final AppComponent.PrivilegesSubcomponent component;

    public PrivilegesFragmentProvider(AppComponent.PrivilegesSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PrivilegesFragmentSubcomponentFactory(null);
    }
}
