package app.di.providers.cards;

import app.data.repository.privilege.PrivilegeRepository;

import javax.inject.Provider;

/**
 * Returns a new PrivilegesViewModel on every get(), backed by the current PrivilegeRepository.
 */
public final class CardsProvider implements Provider {
    public final Provider<PrivilegeRepository> privilegeRepositoryProvider;

    public CardsProvider(Provider<PrivilegeRepository> privilegeRepository) {
        this.privilegeRepositoryProvider = privilegeRepository;
    }

    @Override
    public Object get() {
        PrivilegeRepository privilegeRepository = privilegeRepositoryProvider.get();
        return new PrivilegesViewModel(privilegeRepository);
    }
}
