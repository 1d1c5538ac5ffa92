/*
 * Scales each ViewPager page by its distance from the centre, so the current page is full size and
 * its neighbours shrink.
 */
package app.ui.transform

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ZoomPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        when {
            position == 0f -> {
                view.scaleX = 1f
                view.scaleY = 1f
            }
            else -> {
                // Scale between 0.9 and 1 depending on the distance from the centre
                val nextScale = (1f - abs(position)) * (1f - 0.9f)
                // Example: position 0.5 gives 0.9 + 0.05 = 0.95, and ±1 gives 0.9. Beyond that it
                // keeps shrinking, so ±2 gives 0.8.
                val newScale = 0.9f + nextScale
                view.scaleX = newScale
                view.scaleY = newScale
            }
        }
    }
}
