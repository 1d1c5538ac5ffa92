/*
 * Fetches transactions from the server whenever the paged list runs out of stored rows or loads
 * empty, and flags when no server pages remain.
 */
package app.transactions

import androidx.paging.PagedList
import com.t2p.developer.BBQ.model.transaction.Transaction

class TransactionBoundaryCallback(
    private val viewModel: TransactionsViewModel
) : PagedList.BoundaryCallback<Transaction>() {

    override fun onItemAtEndLoaded(itemAtEnd: Transaction) {
        // currentPage is the next page to request, so with totalPages 3 and page 3 already
        // fetched, 4 > 3 posts true instead.
        if (viewModel.currentPage <= viewModel.totalPages) {
            viewModel.fetchTransactions()
        } else {
            viewModel.allPagesLoaded.postValue(true)
        }
    }

    override fun onZeroItemsLoaded() {
        viewModel.fetchTransactions()
        viewModel.fetchPending = true
    }

}
