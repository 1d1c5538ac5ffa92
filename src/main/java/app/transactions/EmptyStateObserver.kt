/*
 * Observer that acts only on a true value: it hides the placeholder and shows the not-found view
 * only when the transaction DAO reports no transactions. False and null values change nothing.
 */
package app.transactions

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.t2p.developer.BBQ.R

class EmptyStateObserver<T>(val fragment: TransactionsFragment):Observer<T> {
    override fun onChanged(t: T?) {
        (t as Boolean?)?.run {
            if (this){
                with(fragment.requireView().findViewById<LinearLayout>(R.id.vNotFound)){
                    visibility = if (fragment.viewModel.repository.transactionDao.hasTransactions()) View.GONE else View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.vPlaceholder).visibility = View.GONE
                }
            }
        }
    }
}
