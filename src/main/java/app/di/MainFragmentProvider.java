package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the MainFragment injector.
 */
public final class MainFragmentProvider implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;

    public MainFragmentProvider(AppComponent.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MainFragmentSubcomponentFactory(null);
    }
}
