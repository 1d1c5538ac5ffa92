/*
 * Restores isSelected on a HomeFragment text view after showCard clears it, and runs 1500 ms later
 * through a Handler. The view is looked up when the task runs, so a destroyed view makes the call
 * a no-op.
 */
package app.home

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.card.Card

class SelectionDelayTask(
    private val mode: Int,//0 : tvFirstName in HomeFragment, 1 : tvCardNextLevel in HomeFragment
    private val index: Int,
    private val fragment: HomeFragment,
    private val card : Card
    ):Runnable{
    override fun run() {
        // Mode 0 targets the toolbar's first-name text and mode 1 the next-level text; any other
        // mode throws NullPointerException.
        when (mode) {
            0 -> {fragment.view?.findViewById<Toolbar>(R.id.toolbar)?.findViewById<AppCompatTextView>(R.id.tvFirstName)?.isSelected=true}
            1 -> {fragment.view?.findViewById<AppCompatTextView>(R.id.tvCardNextLevel)?.isSelected = true}
            else -> throw NullPointerException()
        }
    }
}
