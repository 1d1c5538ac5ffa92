package app.di.providers.profile;

import app.repository.transaction.TransactionRepository;

import javax.inject.Provider;

/**
 * Returns a new TransactionsViewModel on every get(), backed by the current TransactionRepository.
 */
public final class ProfileProvider implements Provider {
    public final Provider<TransactionRepository> transactionRepositoryProvider;

    public ProfileProvider(Provider<TransactionRepository> transactionRepositoryProvider) {
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    @Override
    public Object get() {
        TransactionRepository transactionRepository = transactionRepositoryProvider.get();
        return new TransactionsViewModel(transactionRepository);
    }
}
