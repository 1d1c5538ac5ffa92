/*
 * Row click listener that selects the transaction label in itemView. If a callback was given, it
 * then passes it the holder's item view, the transaction and the position fixed at construction;
 * TransactionAdapter passes no callback.
 */
package app.transactions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.transaction.Transaction

class TransactionClickListener(
    val itemView: View,
    val holder: TransactionAdapter.TransactionViewHolder,
    val transaction: Transaction?,
    val callback: ((View, Transaction?, Int) -> Unit)?,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel).run {
            if (isSelected) itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel)
                    .isSelected = false
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel).isSelected = true
        callback?.invoke(holder.itemView, transaction, position)
    }
}
