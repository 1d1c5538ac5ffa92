package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the SettingsFragment injector.
 */
public final class SettingsFragmentProvider implements Provider<Object> {
    public final AppComponent.MainSubcomponent component;

    public SettingsFragmentProvider(AppComponent.MainSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SettingsFragmentSubcomponentFactory(null);
    }
}
