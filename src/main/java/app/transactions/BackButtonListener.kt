/*
 * Click listener that hands a tap to the host activity's back handling, treating the activity as
 * an AppCompatActivity.
 */
package app.transactions

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class BackButtonListener(val fragment: TransactionsFragment): View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.activity) {
            (this as AppCompatActivity).onBackPressed()
        }
    }
}
