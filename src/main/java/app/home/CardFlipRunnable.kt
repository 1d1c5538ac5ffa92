/*
 * Swaps which face of a home card is shown, toggling the front and back views between visible and
 * gone independently, then animates the card view's scale back to full size.
 */
package app.home

import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlinx.android.synthetic.main.item_home_card.view.*

class CardFlipRunnable: Runnable {

    private val cardView: View

    constructor(cardView: View) {
        this.cardView = cardView
    }

    override fun run() {
        cardView.vCardFront.visibility = if (cardView.vCardFront.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        cardView.vCardBack.visibility = if (cardView.vCardBack.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Only scale is animated, to 1.0 over 100 ms with deceleration; if the view is already at
        // full scale, nothing visibly moves.
        cardView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(100)
    }
}
