package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the LoginFragment injector.
 */
public final class LoginFragmentProvider implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;

    public LoginFragmentProvider(AppComponent.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LoginFragmentSubcomponentFactory(null);
    }
}
