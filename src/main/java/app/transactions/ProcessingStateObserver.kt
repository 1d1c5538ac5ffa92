/*
 * Mirrors a LoadState onto the transactions screen. The swipe refresher spins only while the state
 * is PROCESSING, and PROCESSING also shows the placeholder; other states leave the placeholder
 * unchanged. Values must be LoadState or null, or the cast throws.
 */
package app.transactions

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.state.LoadState
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout

class ProcessingStateObserver<T>(val fragment: TransactionsFragment) : Observer<T> {
    override fun onChanged(loadState: T?) {
        val state = loadState as LoadState?
        with(fragment.requireView().findViewById<FoodPassionSwipeRefreshLayout>(R.id.srlTransactionsRefresher)) {
            isRefreshing = state == LoadState.PROCESSING
        }
        if (state == LoadState.PROCESSING) {
            fragment.requireView().findViewById<FrameLayout>(R.id.vPlaceholder).visibility = View.VISIBLE
        }

    }
}
