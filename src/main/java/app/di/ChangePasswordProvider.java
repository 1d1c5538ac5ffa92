package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the ChangePasswordActivity injector.
 */
public final class ChangePasswordProvider implements Provider<Object> {
    public final AppComponent component;

    public ChangePasswordProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ChangePasswordSubcomponentFactory(null);
    }
}
