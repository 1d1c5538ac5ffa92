package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the PrivilegeListFragment injector.
 */
public final class PrivilegeListFragmentProvider implements Provider<Object> {
    public final AppComponent.PrivilegesSubcomponent component;

    public PrivilegeListFragmentProvider(AppComponent.PrivilegesSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PrivilegeListFragmentSubcomponentFactory(null);
    }
}
