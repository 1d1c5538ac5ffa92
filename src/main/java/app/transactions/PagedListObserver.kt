/*
 * Pushes each transaction page list into the fragment's adapter.
 */
package app.transactions

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.transaction.Transaction

class PagedListObserver<T>(val fragment: TransactionsFragment):Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T?) {
        // Each new list, including null, hides the placeholder that ProcessingStateObserver shows.
        fragment.adapter?.submitList(t as PagedList<Transaction>?)
        // The placeholder is hidden even when the adapter is null and submitList is skipped.
        // requireView throws if the fragment has no view.
        with(fragment.requireView().findViewById<FrameLayout>(R.id.vPlaceholder)){
            visibility = View.GONE
        }
    }
}
