package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the CreateNewPasswordFragment injector.
 */
public final class CreateNewPasswordFragmentProvider implements Provider<Object> {
    public final AppComponent.ChangePasswordSubcomponent component;

    public CreateNewPasswordFragmentProvider(AppComponent.ChangePasswordSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CreateNewPasswordSubcomponentFactory(null);
    }
}
