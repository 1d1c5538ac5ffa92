package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new factory of the TransactionsFragment injector.
 */
public final class TransactionsFragmentProvider implements Provider<Object> {
    public final AppComponent.TransactionsSubcomponent component;

    public TransactionsFragmentProvider(AppComponent.TransactionsSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new TransactionsFragmentSubcomponentFactory(null);
    }
}
