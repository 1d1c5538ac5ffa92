/*
 * Returns a new AlertFactory on every get(). Holder keeps one shared instance of this provider.
 */
package app.ui.alert;

import javax.inject.Provider;

public final class AlertFactoryProvider implements Provider {
    @Override
    public Object get() {
        return new AlertFactory();
    }

    public static final class Holder {
        public static final AlertFactoryProvider INSTANCE = new AlertFactoryProvider();
    }
}
