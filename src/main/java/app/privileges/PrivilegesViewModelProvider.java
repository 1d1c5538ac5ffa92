/*
 * Keeps a PrivilegeRepository provider and resolves it only inside get(), once per call. Being a
 * raw Provider, get() returns Object, so callers cast to PrivilegesViewModel.
 */
package app.privileges;

import app.data.repository.privilege.PrivilegeRepository;

import javax.inject.Provider;

/**
 * Returns a new PrivilegesViewModel on every get(), backed by the current PrivilegeRepository.
 */
public final class PrivilegesViewModelProvider implements Provider {
    public final Provider<PrivilegeRepository> privilegeRepositoryProvider;

    public PrivilegesViewModelProvider(Provider<PrivilegeRepository> privilegeRepositoryProvider) {
        this.privilegeRepositoryProvider = privilegeRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PrivilegesViewModel(privilegeRepositoryProvider.get());
    }
}
