/*
 * Connects a SwipeRefreshLayout's pull gesture to the TransactionsFragment it was built with.
 */
package app.transactions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Every refresh acts on this one fragment instance.
 */
class TransactionsRefreshListener(val fragment: TransactionsFragment) :
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Swipe-to-refresh delegates to the fragment's reloadTransactions.
     */
    override fun onRefresh() {
        fragment.reloadTransactions()
    }
}
