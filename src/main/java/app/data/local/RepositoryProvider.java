package app.data.local;

import app.data.dao.SessionDao;
import app.data.dao.TransactionDao;
import app.data.preference.cards.CardsPreference;

public final class RepositoryProvider implements x.a.a {
    public final x.a.a<SessionDao> daoProvider;
    public final x.a.a<TransactionDao> databaseProvider;
    public final x.a.a<CardsPreference> serviceProvider;

    public RepositoryProvider(x.a.a<SessionDao> daoProvider, x.a.a<TransactionDao> databaseProvider, x.a.a<CardsPreference> serviceProvider) {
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
