/*
 * Builds a LocalDataSource from a session DAO, the transaction DAO and the cards preference, each
 * taken from its own javax.inject.Provider. Only the providers are stored, so nothing is resolved
 * until get() runs.
 */
package app.data.local;

import app.data.dao.SessionDao;
import app.data.dao.TransactionDao;
import app.data.preference.cards.CardsPreference;
import javax.inject.Provider;

public final class LocalDataSourceProvider implements Provider {
    public final Provider<SessionDao> sessionDaoProvider;
    public final Provider<TransactionDao> transactionDaoProvider;
    public final Provider<CardsPreference> cardsPreferenceProvider;

    public LocalDataSourceProvider(Provider<SessionDao> sessionDaoProvider, Provider<TransactionDao> transactionDaoProvider, Provider<CardsPreference> cardsPreferenceProvider) {
        this.sessionDaoProvider = sessionDaoProvider;
        this.transactionDaoProvider = transactionDaoProvider;
        this.cardsPreferenceProvider = cardsPreferenceProvider;
    }

    /**
     * Each call creates a new LocalDataSource. The three providers are queried in
     * constructor-parameter order.
     */
    @Override
    public Object get() {
        // If any provider throws, the providers after it are not queried and no LocalDataSource is
        // created.
        return new LocalDataSource(sessionDaoProvider.get(), transactionDaoProvider.get(), cardsPreferenceProvider.get());
    }
}
