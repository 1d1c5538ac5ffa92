package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the LoginWithCardActivity injector.
 */
public final class LoginWithCardProvider implements Provider<Object> {
    public final AppComponent component;

    public LoginWithCardProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LoginWithCardSubcomponentFactory(null);
    }
}
