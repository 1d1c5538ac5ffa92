package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the SelectCardFragment injector.
 */
public final class SelectCardFragmentProvider implements Provider<Object> {
    public final AppComponent.ChangePasswordSubcomponent component;

    public SelectCardFragmentProvider(AppComponent.ChangePasswordSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SelectCardSubcomponentFactory(null);
    }
}
