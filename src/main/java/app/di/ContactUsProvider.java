package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the ContactUsActivity injector.
 */
public final class ContactUsProvider implements Provider<Object> {
    public final AppComponent component;

    public ContactUsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ContactUsActivitySubcomponentFactory(null);
    }
}
