package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the TransactionsActivity injector.
 */
public final class TransactionsProvider implements Provider<Object> {
    public final AppComponent component;

    public TransactionsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new TransactionsSubcomponentFactory(null);
    }
}
