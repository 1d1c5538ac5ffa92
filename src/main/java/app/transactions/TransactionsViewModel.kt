/*
 * Holds paging state for a card's transactions and exposes them as a paged list read from the
 * local DAO. fetchTransactions requests one server page on the IO dispatcher, stores its rows and
 * advances currentPage. It reports progress through loadState, the end of the data through
 * allPagesLoaded and errors through alerts. The boundary callback and the fragment both call it
 * and read or reset its counters.
 */
package app.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.core.BaseViewModel
import app.event.Event
import app.data.repository.transaction.TransactionRepository
import app.state.LoadState
import app.util.toAlert
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.model.transaction.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionsViewModel constructor(
    val repository: TransactionRepository
) : BaseViewModel() {

    /**
     * Starts false, so observers get a "more to load" value before any fetch.
     */
    val allPagesLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    val loadState = MutableLiveData<LoadState>()

    val pageSize = 10
    var currentPage = TransactionsFragment.FIRST_PAGE + 1
    var fetchPending = false
    var totalPages = 0
    var cardToken: String? = null

    /**
     * Lazy, so the list and its callback are built on first observation, after the fragment has
     * set cardToken.
     */
    val transactions: LiveData<PagedList<Transaction>> by lazy {
        val boundaryCallback = TransactionBoundaryCallback(this)
        val dataSourceFactory = repository.transactionDao.getTransactionsPagingFactory()
        val config = PagedList
            .Config
            .Builder()
            .setEnablePlaceholders(true)
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 3)
            .build()
        LivePagedListBuilder(dataSourceFactory, config)
        .setBoundaryCallback(boundaryCallback)
        .build()
    }

    fun fetchTransactions() {
        viewModelScope.launch(Dispatchers.IO) {
            loadState.postValue(LoadState.PROCESSING)
            // A null response ends loading without changing the page counters or raising an alert.
            val response = repository.callGetTransactions(cardToken ?: "", pageSize, currentPage)
                ?: run { loadState.postValue(LoadState.FINISHED); return@launch }
            // SUCCESS carries the page data, ERROR an error
            when (response.state) {
                State.SUCCESS -> response.data?.let {
                    // A missing pageTotal becomes 0, so after the increment currentPage exceeds it
                    // and allPagesLoaded is posted true; with pageTotal 3, fetching page 3 leaves
                    // currentPage at 4.
                    totalPages = it.pageTotal ?: 0
                    currentPage++
                    it.transactions?.let { repository.transactionDao.insertAll(it) }
                    if (currentPage > totalPages) allPagesLoaded.postValue(true)
                    loadState.postValue(LoadState.FINISHED)
                } ?: loadState.postValue(LoadState.FINISHED)
                // Posting false lets the boundary callback try again on its next call.
                State.ERROR -> {
                    allPagesLoaded.postValue(false)
                    alerts.postValue(Event(response.toAlert()))
                    loadState.postValue(LoadState.FINISHED)
                }
                else -> {}
            }
        }
    }

}
