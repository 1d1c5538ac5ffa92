package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the SplashScreenActivity injector.
 */
public final class SplashScreenActivityProvider implements Provider<Object> {
    public final AppComponent component;

    public SplashScreenActivityProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SplashScreenSubcomponentFactory(null);
    }
}
