package app.data.local;

import app.data.dao.SessionDao;
import app.data.dao.TransactionDao;
import app.data.preference.cards.CardsPreference;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final Provider<SessionDao> daoProvider;
    public final Provider<TransactionDao> databaseProvider;
    public final Provider<CardsPreference> serviceProvider;

    public RepositoryProvider(Provider<SessionDao> daoProvider, Provider<TransactionDao> databaseProvider, Provider<CardsPreference> serviceProvider) {
        this.daoProvider = daoProvider;
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Each call creates a new LocalDataSource. The three providers are queried in
     * constructor-parameter order.
     */
    @Override
    public Object get() {
        return new LocalDataSource(daoProvider.get(), databaseProvider.get(), serviceProvider.get());
    }
}
