/*
 * Supplies the home card pager with one inflated view per card. The front shows the prefixed card
 * number and the card image, and the back shows the same number and a QR code built from the
 * unprefixed card number; both images load through Glide with full disk caching. updateData
 * replaces the list and notifies the pager. Because getItemPosition always answers POSITION_NONE,
 * each notify makes the pager discard every page and call instantiateItem again rather than keep
 * old views.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.error.codes.ErrorCode
import app.image.DrawableTransitionFactory
import app.util.QrCodeGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.card.Card
import kotlinx.android.synthetic.main.item_home_card.view.*

class CardsPagerAdapter(context: Context?): PagerAdapter() {

    private val inflater = LayoutInflater.from(context)
    // The context must be non-null: the !! throws at construction otherwise, even though the
    // parameter type allows null.
    private val glide = Glide.with(context!!)
    // Only updateData changes this list here; it is public, so any outside change should be
    // followed by notifyDataSetChanged.
    val cards = mutableListOf<Card>()

    // replaces the shown cards; a null list leaves them as they are
    fun updateData(newCards: List<Card>?) {
        newCards?.let {
            cards.clear()
            cards.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int = cards.size

    // The page key is the view itself, as instantiateItem returns the inflated view.
    override fun isViewFromObject(view: View, any: Any): Boolean = (view == any)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cardView = inflater.inflate(R.layout.item_home_card, container, false)
        // Each page gets a tag built from its position, such as "card2" for position 2.
        cardView.tag = "card$position"

        val card = cards[position]

        cardView.vCardFront.tvCardNo.text = ErrorCode.ApiUtils.groupDigits(card.prefixedCardNo, " ", 4)

        cardView.vCardBack.tvCardNo.text = ErrorCode.ApiUtils.groupDigits(card.prefixedCardNo, " ", 4)

        glide.load(card.cardImage).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.with(
                        DrawableTransitionFactory(200)))
                .into(cardView.vCardFront.ivCard)

        // The QR code uses cardNo, while the text fields use prefixedCardNo.
        glide.load(QrCodeGenerator.generateQrCode(card.cardNo))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(cardView.vCardBack.ivQRCode)

        container.addView(cardView, 0)

        return cardView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

}
