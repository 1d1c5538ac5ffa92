package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the NewsDetailsFragment injector.
 */
public final class NewsDetailsFragmentProvider implements Provider<Object> {
    public final AppComponent.NewsDetailsSubcomponent component;

    public NewsDetailsFragmentProvider(AppComponent.NewsDetailsSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NewsDetailsFragmentSubcomponentFactory(null);
    }
}
