/*
 * A SwipeRefreshLayout whose refresh spinner takes its colours from the app's palette. It cycles
 * through them in the order passed to setColorSchemeColors in init, starting with red_flamingo and
 * then going through the gradient colours.
 */
package com.t2p.developer.BBQ.widget.foodpassion

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.t2p.developer.BBQ.R

class FoodPassionSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.red_flamingo),
            ContextCompat.getColor(context, R.color.gradient_second),
            ContextCompat.getColor(context, R.color.gradient_first),
            ContextCompat.getColor(context, R.color.gradient_fifth),
            ContextCompat.getColor(context, R.color.gradient_fourth),
            ContextCompat.getColor(context, R.color.gradient_third)
        )
    }
}
