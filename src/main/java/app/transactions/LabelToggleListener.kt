/*
 * Click listener that selects the transaction label inside the view it was built with.
 */
package app.transactions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.t2p.developer.BBQ.R

class LabelToggleListener(val itemView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel).apply {
            // Clearing the flag is followed at once by setting it true, so every click leaves the
            // label selected.
            if (isSelected) itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel).isSelected = false
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel).isSelected = true
    }
}
