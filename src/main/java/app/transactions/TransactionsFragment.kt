/*
 * Shows a card's transactions in a paged RecyclerView fed by TransactionsViewModel, whose rows
 * come from the local DAO and are topped up from the server. onCreate gets the view model, applies
 * the cardToken argument and resets paging before anything is observed. onActivityCreated then
 * wires the toolbar, list, swipe refresh and LiveData observers to the view lifecycle.
 * reloadTransactions restarts paging at page 1, and either clears the stored rows or fetches
 * directly when a fetch is pending.
 */
package app.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.ui.alert.AlertFactory
import app.ui.alert.SnackbarHelper
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout
import javax.inject.Inject

class TransactionsFragment : BaseFragment() {

    companion object {
        /**
         * The view model starts currentPage at FIRST_PAGE + 1, so server pages are requested from
         * 1.
         */
        const val FIRST_PAGE = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var snackbarHelper: SnackbarHelper
    @Inject lateinit var dialogHelper: AlertFactory

    /**
     * Assigned in onCreate, so it is set before onActivityCreated and reloadTransactions use it.
     */
    lateinit var viewModel: TransactionsViewModel
    /**
     * Created in onCreate and attached to the RecyclerView in onActivityCreated.
     */
    lateinit var adapter: TransactionAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onCreateView has returned the inflated layout, so the view
        // is non-null here.
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        toolbar.findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getString(R.string.txt_transactions_title)

        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
            BackButtonListener(this))
        view!!.findViewById<RecyclerView>(R.id.rvTransactions).layoutManager =
            LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvTransactions).adapter = adapter

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and do not
        // pile up when it is recreated.
        viewModel.loadState.observe(viewLifecycleOwner, ProcessingStateObserver(this))
        // This first read of transactions builds the lazy paged list and its boundary callback.
        viewModel.transactions.observe(viewLifecycleOwner, PagedListObserver(this))
        // allPagesLoaded is posted true by the boundary callback once no pages remain, and false
        // after a fetch error.
        viewModel.allPagesLoaded.observe(viewLifecycleOwner, EmptyStateObserver(this))
        viewModel.alerts.observe(viewLifecycleOwner, SingleEventObserver(AlertHandler(this)))

        view!!.findViewById<FoodPassionSwipeRefreshLayout>(R.id.srlTransactionsRefresher)
            .setOnRefreshListener(TransactionsRefreshListener(this))
    }

    fun reloadTransactions() {
        // currentPage is the next page to request, so paging restarts from page 1 and the server's
        // total is re-read on the next success.
        viewModel.currentPage = 1
        viewModel.totalPages = 0
        if(viewModel.repository.transactionDao.hasTransactions()) {
            viewModel.repository.transactionDao.clear()
        } else {
            // With nothing to clear, the stored list does not change, so a fetch is started here
            // only if the boundary callback has already found the list empty and set fetchPending.
            if (viewModel.fetchPending) {
                viewModel.fetchTransactions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TransactionsViewModel::class.java)
        // The token is set before reloadTransactions so that any fetch started there uses it; with
        // no argument it stays null.
        arguments?.getString("cardToken")?.let {
            viewModel.cardToken = it
        }
        // Runs on every onCreate, including recreation, where the same retained view model is
        // reset to page 1.
        reloadTransactions()
        adapter = TransactionAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transactions, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {
    }

}
