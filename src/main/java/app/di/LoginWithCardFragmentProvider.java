package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the LoginWithCardFragment injector.
 */
public final class LoginWithCardFragmentProvider implements Provider<Object> {
    public final AppComponent.LoginWithCardSubcomponent component;

    public LoginWithCardFragmentProvider(AppComponent.LoginWithCardSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LoginWithCardFragmentSubcomponentFactory(null);
    }
}
