package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the HomeFragment injector.
 */
public final class HomeFragmentProvider implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;

    public HomeFragmentProvider(AppComponent.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new HomeFragmentSubcomponentFactory(null);
    }
}
