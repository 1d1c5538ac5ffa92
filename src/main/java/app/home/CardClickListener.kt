/*
 * Handles clicks on the card views HomeFragment builds. Depending on mode it opens the card's
 * transactions or privileges screen, passing the card token as an extra, or flips the card at
 * index.
 */
package app.home

import android.content.Intent
import android.view.View
import com.t2p.developer.BBQ.model.card.Card
import com.t2p.developer.BBQ.ui.main.privileges.PrivilegesActivity
import com.t2p.developer.BBQ.ui.main.transactions.TransactionsActivity

class CardClickListener(
    private val mode : Int, //0 : ivTransactions in showCard of HomeFragment, 1 : btnPrivileges in showCard of HomeFragment, 2 : selectedView in showCard of HomeFragment
    private val index: Int,
    private val target: Any?,
    private val fragment: HomeFragment,
    private val card: Card
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                (target as Card).token?.run {
                    val intent = Intent(fragment.context, TransactionsActivity::class.java)
                    intent.putExtra("cardToken", this)
                    fragment.activity?.startActivity(intent)
                }
            }
            1 -> {
                // cardNo is read before the token check and may be passed as a null extra.
                val cardNo = (target as Card).cardNo
                (target as Card).token?.run {
                    val intent = Intent(fragment.context, PrivilegesActivity::class.java)
                    intent.putExtra("cardNo", cardNo)
                    intent.putExtra("cardToken", this)
                    fragment.activity?.startActivity(intent)
                }
            }
            2-> {
                // Only index is used in this mode, and target is not read. Modes other than 0 to 2
                // throw NullPointerException.
                fragment.flipCard(index)
            }
            else -> throw NullPointerException()
        }
    }
}
