package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the NewsFragment injector.
 */
public final class NewsFragmentProvider implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;

    public NewsFragmentProvider(AppComponent.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NewsFragmentSubcomponentFactory(null);
    }
}
