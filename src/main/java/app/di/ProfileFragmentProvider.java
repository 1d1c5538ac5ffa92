package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the ProfileFragment injector.
 */
public final class ProfileFragmentProvider implements Provider<Object> {
    public final AppComponent.ProfileSubcomponent component;

    public ProfileFragmentProvider(AppComponent.ProfileSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ProfileFragmentSubcomponentFactory(null);
    }
}
