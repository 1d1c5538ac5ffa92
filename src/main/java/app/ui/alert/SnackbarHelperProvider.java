/*
 * Returns a new SnackbarHelper on every get(). Holder keeps one shared instance of this provider.
 */
package app.ui.alert;

import javax.inject.Provider;

public final class SnackbarHelperProvider implements Provider {
    @Override
    public Object get() {
        return new SnackbarHelper();
    }

    public static final class Holder {
        public static final SnackbarHelperProvider INSTANCE = new SnackbarHelperProvider();
    }
}
