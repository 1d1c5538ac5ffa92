package app.di.providers.profile

import androidx.paging.PagedList
import com.t2p.developer.BBQ.model.transaction.Transaction

class TransactionBoundaryCallback(
    private val provider: TransactionsViewModel
) : PagedList.BoundaryCallback<Transaction>() {

    override fun onItemAtEndLoaded(itemAtEnd: Transaction) {
        // With pageTotal 3, pages 1 to 3 are fetched, and page 4 stops.
        if (provider.currentPage <= provider.totalCount) {
            provider.fetchTransactions()
        } else {
            provider.isRefreshing.postValue(true)
        }
    }

    override fun onZeroItemsLoaded() {
        provider.fetchTransactions()
        // The fetch is launched asynchronously, so the flag is set before it completes.
        provider.fetchPending = true
    }

}
