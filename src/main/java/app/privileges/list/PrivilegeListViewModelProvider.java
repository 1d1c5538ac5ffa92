/*
 * Keeps a PrivilegeRepository provider and asks it for a repository only when get() runs, once per
 * call. As a raw Provider, get() returns Object and callers cast to PrivilegeListViewModel.
 */
package app.privileges.list;

import app.data.repository.privilege.PrivilegeRepository;

import javax.inject.Provider;

/**
 * Returns a new PrivilegeListViewModel on every get(), backed by the current PrivilegeRepository.
 */
public final class PrivilegeListViewModelProvider implements Provider {
    public final Provider<PrivilegeRepository> privilegeRepositoryProvider;

    public PrivilegeListViewModelProvider(Provider<PrivilegeRepository> privilegeRepositoryProvider) {
        this.privilegeRepositoryProvider = privilegeRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PrivilegeListViewModel(privilegeRepositoryProvider.get());
    }
}
