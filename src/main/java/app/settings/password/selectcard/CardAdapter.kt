/*
 * Binds cards to rows that show the card number and a Glide-loaded card image, and wires each
 * row's click to onCardClick when it is set. Updates go through submitList, and CardDiffCallback
 * decides which rows changed. The Glide RequestManager is created on the first bind and then
 * reused by every later bind.
 */
package app.settings.password.selectcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.DrawableTransitionFactory
import app.util.insertSeparator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.card.Card

class CardAdapter: ListAdapter<Card, CardAdapter.CardViewHolder>(CardDiffCallback.DIFF_CALLBACK) {

    /**
     * Null until the first bind fills it from that row's context, unless a caller sets it
     * beforehand.
     */
    var requestManager: RequestManager? = null
    /**
     * Click callback taking a view and a card number string, the same shape CardSelectHandler
     * implements.
     */
    var onCardClick: ((View, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_change_password_card, parent, false))
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = getItem(position)
        val itemView = holder.itemView

        // Read once into a local so the nullable mutable property can be smart cast and stays
        // fixed for this bind.
        val onCardClick = this.onCardClick
        card?.run {
            // The same prefixed number feeds both the displayed text and the click listener.
            val cardNo = prefixedCardNo
            with(itemView.findViewById<View>(R.id.vCardFront)) {
                findViewById<AppCompatTextView>(R.id.tvCardNo).text = cardNo.insertSeparator(" ", 4)

                // Created once and kept on the adapter, so later binds skip Glide.with.
                requestManager = requestManager ?: Glide.with(itemView.context)
                requestManager?.run {
                    load(cardImage)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions().transition(DrawableTransitionFactory(200)))
                            .into(findViewById<AppCompatImageView>(R.id.ivCard))

                }

            }

            // No click listener is attached while the callback is null.
            onCardClick?.run {
                itemView.setOnClickListener(CardClickListener(this, cardNo, itemView, holder, card, this))
            }

        }
    }

    /**
     * Items match by cardNo, and contents match by whole-object equality.
     */
    class CardDiffCallback: DiffUtil.ItemCallback<Card>() {
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean = oldItem.cardNo == newItem.cardNo
        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean = oldItem == newItem

        companion object {
            /**
             * One shared stateless instance, handed to the ListAdapter constructor.
             */
            val DIFF_CALLBACK = CardDiffCallback()
        }
    }

    inner class CardViewHolder(view: View): RecyclerView.ViewHolder(view)
}
