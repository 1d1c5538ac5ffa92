package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the ConfirmPasswordFragment injector.
 */
public final class ConfirmPasswordFragmentProvider implements Provider<Object> {
    public final AppComponent.ChangePasswordSubcomponent component;

    public ConfirmPasswordFragmentProvider(AppComponent.ChangePasswordSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ConfirmPasswordSubcomponentFactory(null);
    }
}
