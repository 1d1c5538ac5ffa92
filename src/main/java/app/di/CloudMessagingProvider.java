package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the CloudMessagingService injector.
 */
public final class CloudMessagingProvider implements Provider<Object> {
    public final AppComponent component;

    public CloudMessagingProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CloudMessagingServiceSubcomponentFactory(null);
    }
}
