package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the BenefitsActivity injector.
 */
public final class BenefitsProvider implements Provider<Object> {
    public final AppComponent component;

    public BenefitsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BenefitsActivitySubcomponentFactory(null);
    }
}
