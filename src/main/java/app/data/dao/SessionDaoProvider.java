/*
 * Supplies a SessionDao for injection: each get() takes the AppDatabase from its provider and
 * returns the result of sessionDao(). If the module, the database or the returned DAO is null,
 * get() throws a NullPointerException.
 */
package app.data.dao;

import com.t2p.developer.BBQ.data.db.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionDaoProvider implements Provider {
    public final DaoModule module;
    public final Provider<AppDatabase> databaseProvider;

    public SessionDaoProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        Objects.requireNonNull(this.module);
        Objects.requireNonNull(appDatabase, "database");
        SessionDao sessionDao = appDatabase.sessionDao();
        // A null DAO fails here, with this message, rather than reaching the code that injects it.
        Objects.requireNonNull(sessionDao, "Cannot return null from a non-@Nullable @Provides method");
        return sessionDao;
    }
}
