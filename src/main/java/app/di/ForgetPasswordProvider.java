package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the ForgetPasswordActivity injector.
 */
public final class ForgetPasswordProvider implements Provider<Object> {
    public final AppComponent component;

    public ForgetPasswordProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ForgetPasswordActivitySubcomponentFactory(null);
    }
}
