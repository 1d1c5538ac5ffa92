/*
 * Supplies a TransactionDao for injection: each get() pulls the AppDatabase from its provider and
 * returns whatever transactionDao() gives. If the module, the database or that DAO is null, get()
 * throws a NullPointerException.
 */
package app.data.dao;

import com.t2p.developer.BBQ.data.db.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionDaoProvider implements Provider {
    public final DaoModule module;
    public final Provider<AppDatabase> databaseProvider;

    public TransactionDaoProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        Objects.requireNonNull(this.module);
        Objects.requireNonNull(appDatabase, "database");
        TransactionDao transactionDao = appDatabase.transactionDao();
        // The message states the rule being enforced: a provider method not marked @Nullable may
        // not return null.
        Objects.requireNonNull(transactionDao, "Cannot return null from a non-@Nullable @Provides method");
        return transactionDao;
    }
}
