package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the OnboardingFragment injector.
 */
public final class OnboardingFragmentProvider implements Provider<Object> {
    public final AppComponent.OnboardingSubcomponent component;

    public OnboardingFragmentProvider(AppComponent.OnboardingSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new OnboardingFragmentSubcomponentFactory(null);
    }
}
