/*
 * A typed provider that combines a PrivilegeDao with a PrivilegeApi. Here the DAO comes first, the
 * reverse of NewsRepositoryProvider, which puts its API before its DAO.
 */
package app.data.repository.privilege;

import app.data.dao.PrivilegeDao;
import app.network.api.PrivilegeApi;

import javax.inject.Provider;

/**
 * Each call creates a new PrivilegeRepository from the PrivilegeDao and PrivilegeApi, passed in that
 * order.
 */
public final class PrivilegeRepositoryProvider implements Provider<PrivilegeRepository> {
    public final Provider<PrivilegeDao> privilegeDaoProvider;
    public final Provider<PrivilegeApi> privilegeApiProvider;

    public PrivilegeRepositoryProvider(Provider<PrivilegeDao> privilegeDaoProvider, Provider<PrivilegeApi> privilegeApiProvider) {
        this.privilegeDaoProvider = privilegeDaoProvider;
        this.privilegeApiProvider = privilegeApiProvider;
    }

    @Override
    public PrivilegeRepository get() {
        // The DAO provider runs first, so if it fails, the API is never requested.
        return new PrivilegeRepository(privilegeDaoProvider.get(), privilegeApiProvider.get());
    }
}
