/*
 * Produces a TransactionRepository on demand from a DAO provider and a history API provider; the
 * constructor only stores the providers.
 */
package app.data.repository.transaction;

import app.data.dao.TransactionDao;
import app.network.api.TransactionHistoryApi;

import javax.inject.Provider;

/**
 * Each call creates a new TransactionRepository from the TransactionDao and TransactionHistoryApi,
 * passed in that order.
 */
public final class TransactionRepositoryProvider implements Provider<TransactionRepository> {
    public final Provider<TransactionDao> transactionDaoProvider;
    public final Provider<TransactionHistoryApi> transactionHistoryApiProvider;

    public TransactionRepositoryProvider(Provider<TransactionDao> transactionDaoProvider, Provider<TransactionHistoryApi> transactionHistoryApiProvider) {
        this.transactionDaoProvider = transactionDaoProvider;
        this.transactionHistoryApiProvider = transactionHistoryApiProvider;
    }

    @Override
    public TransactionRepository get() {
        // Each get() asks both providers again, so whether the DAO and API are shared between
        // repositories is up to those providers; the repository itself is always new.
        return new TransactionRepository(transactionDaoProvider.get(), transactionHistoryApiProvider.get());
    }
}
