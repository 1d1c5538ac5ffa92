/*
 * Builds the same three-layer progress drawable as FoodPassionProgressBar, using the
 * bg_top_progress_bar background. The two gradients here have no corner radius, so the filled part
 * has square ends. Progress and secondary progress each scale a separate five-colour gradient
 * horizontally from the start edge.
 */
package com.t2p.developer.BBQ.widget.foodpassion

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.t2p.developer.BBQ.R

class FoodPassionTopProgressBar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ProgressBar(context, attr, 0) {
    init {
        val progressGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(context, R.color.gradient_first),
                ContextCompat.getColor(context, R.color.gradient_second),
                ContextCompat.getColor(context, R.color.gradient_third),
                ContextCompat.getColor(context, R.color.gradient_fourth),
                ContextCompat.getColor(context, R.color.gradient_fifth)
            )
        )
        // This second instance is needed because one drawable cannot hold bounds for two layers at
        // once.
        val secondaryGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(context, R.color.gradient_first),
                ContextCompat.getColor(context, R.color.gradient_second),
                ContextCompat.getColor(context, R.color.gradient_third),
                ContextCompat.getColor(context, R.color.gradient_fourth),
                ContextCompat.getColor(context, R.color.gradient_fifth)
            )
        )
        // The cast throws ClassCastException unless bg_top_progress_bar inflates to a shape
        // drawable.
        val backDrawable = context.getDrawable(R.drawable.bg_top_progress_bar) as GradientDrawable
        // The level ProgressBar sets (0–10000) controls how much of the width is drawn: progress
        // 50 of 100 gives level 5000, which fills half the width from the start edge. A
        // scaleHeight of -1 keeps the full height.
        val progressScale = ScaleDrawable(
            /* drawable = */ progressGradient,
            /* gravity = */ Gravity.START,
            /* scaleWidth = */ 1f,
            /* scaleHeight = */ -1f
        )
        val secondaryScale = ScaleDrawable(
            /* drawable = */ secondaryGradient,
            /* gravity = */ Gravity.START,
            /* scaleWidth = */ 1f,
            /* scaleHeight = */ -1f
        )
        // In array order the background is drawn first and the progress last. The ids tell
        // ProgressBar which layer to set each level on.
        progressDrawable = LayerDrawable(arrayOf(backDrawable, secondaryScale, progressScale)).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.secondaryProgress)
            setId(2, android.R.id.progress)
        }
    }
}
