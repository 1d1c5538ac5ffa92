package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the ProfileActivity injector.
 */
public final class ProfileScreenProvider implements Provider<Object> {
    public final AppComponent component;

    public ProfileScreenProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ProfileSubcomponentFactory(null);
    }
}
