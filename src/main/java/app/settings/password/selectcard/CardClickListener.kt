/*
 * Forwards each click to listener, passing the clicked view along with the cardNo fixed when this
 * listener was built.
 */
package app.settings.password.selectcard

import android.view.View
import com.t2p.developer.BBQ.model.card.Card

class CardClickListener(
    val listener: (View, String) -> Unit,
    val cardNo: String,
    itemView: View,
    holder: CardAdapter.CardViewHolder,
    card: Card,
    val callback: (View, String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v, cardNo)
    }
}
