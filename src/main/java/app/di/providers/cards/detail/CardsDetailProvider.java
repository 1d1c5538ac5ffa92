package app.di.providers.cards.detail;

import app.data.repository.privilege.PrivilegeRepository;

import javax.inject.Provider;

/**
 * Returns a new PrivilegeListViewModel on every get(), backed by the current PrivilegeRepository.
 */
public final class CardsDetailProvider implements Provider {
    public final Provider<PrivilegeRepository> privilegeRepositoryProvider;

    public CardsDetailProvider(Provider<PrivilegeRepository> privilegeRepository) {
        this.privilegeRepositoryProvider = privilegeRepository;
    }

    @Override
    public Object get() {
        PrivilegeRepository privilegeRepository = privilegeRepositoryProvider.get();
        return new PrivilegeListViewModel(privilegeRepository);
    }
}
