package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the OnboardingActivity injector.
 */
public final class OnboardingProvider implements Provider<Object> {
    public final AppComponent component;

    public OnboardingProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new OnboardingSubcomponentFactory(null);
    }
}
