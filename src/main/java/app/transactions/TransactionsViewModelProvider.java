/*
 * Supplies TransactionsViewModel objects, reading the stored TransactionRepository provider only
 * when get() runs.
 */
package app.transactions;

import app.data.repository.transaction.TransactionRepository;

import javax.inject.Provider;

/**
 * Returns a new TransactionsViewModel on every get(), backed by the current TransactionRepository.
 */
public final class TransactionsViewModelProvider implements Provider {
    public final Provider<TransactionRepository> transactionRepositoryProvider;

    public TransactionsViewModelProvider(Provider<TransactionRepository> transactionRepositoryProvider) {
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    @Override
    public Object get() {
        // The raw Provider type makes this return Object, so the caller casts it to
        // TransactionsViewModel.
        return new TransactionsViewModel(transactionRepositoryProvider.get());
    }
}
