package app.data.dao;

import com.t2p.developer.BBQ.data.db.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the PrivilegeDao taken from the AppDatabase that databaseProvider returns; the database
 * is fetched again on every get() call.
 */
public final class PrivilegeDaoProvider implements Provider {
    public final DaoModule module;
    public final Provider<AppDatabase> databaseProvider;

    public PrivilegeDaoProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        Objects.requireNonNull(this.module);
        Objects.requireNonNull(appDatabase, "database");
        PrivilegeDao privilegeDao = appDatabase.privilegeDao();
        // A null DAO from the database fails here with a NullPointerException carrying this
        // message, rather than reaching callers.
        Objects.requireNonNull(privilegeDao, "Cannot return null from a non-@Nullable @Provides method");
        return privilegeDao;
    }
}
