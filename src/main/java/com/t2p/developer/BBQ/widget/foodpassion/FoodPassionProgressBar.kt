/*
 * A ProgressBar that draws both its progress and its secondary progress as a five-colour gradient
 * running left to right with rounded corners, over the background shape from bg_progress_bar. The
 * progressDrawable is built once, in init, as three layers that ProgressBar tells apart by their
 * ids.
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

class FoodPassionProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0) {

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
        ).apply {
            cornerRadius = context?.resources?.getDimension(R.dimen.dp_16) ?: 0f
        }
        // A separate instance from progressGradient, since a drawable holds one set of bounds and cannot
        // serve two layers.
        val secondaryGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(context, R.color.gradient_first),
                ContextCompat.getColor(context, R.color.gradient_second),
                ContextCompat.getColor(context, R.color.gradient_third),
                ContextCompat.getColor(context, R.color.gradient_fourth),
                ContextCompat.getColor(context, R.color.gradient_fifth)
            )
        ).apply {
            cornerRadius = context?.resources?.getDimension(R.dimen.dp_16) ?: 0f
        }
        // The cast throws ClassCastException unless bg_progress_bar inflates to a shape drawable.
        val backDrawable = context.getDrawable(R.drawable.bg_progress_bar) as GradientDrawable
        // ProgressBar sets this layer's level in proportion to progress, from 0 to 10000. With
        // scaleWidth 1, the width the gradient draws grows with that level, anchored at the start
        // edge: 30 of 100 gives level 3000, so 30% of the width is drawn. A scaleHeight of -1
        // leaves the height unscaled.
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
        // Layers are drawn in array order, so the background is at the bottom and the progress is
        // on top of the secondary progress.
        progressDrawable = LayerDrawable(arrayOf(backDrawable, secondaryScale, progressScale)).apply {
            // These ids let ProgressBar find which layer gets the progress level and which gets
            // the secondary progress level.
            setId(0, android.R.id.background)
            setId(1, android.R.id.secondaryProgress)
            setId(2, android.R.id.progress)
        }
    }

}
