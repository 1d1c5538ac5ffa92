/*
 * Draws a drawable scaled to cover the padded view area, and a crop offset chooses which part
 * stays visible on the side that overflows. The offset comes from a cropType attribute or
 * setCropOffset, and updateMatrix rebuilds the image matrix whenever the size, drawable or offset
 * changes. MATRIX scale type is set first so the view draws with that matrix.
 */
package com.t2p.developer.BBQ.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.t2p.developer.BBQ.R

class CropImageView : AppCompatImageView {

    /**
     * 0 keeps the left or top edge, 1 the right or bottom, 0.5 centres; assigning these directly
     * neither range-checks nor redraws, which setCropOffset does.
     */
    var cropOffsetX = 0.5f
    var cropOffsetY = 0.5f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        scaleType = ImageView.ScaleType.MATRIX
        if (attrs != null) {
            val typedArray = this.context.obtainStyledAttributes(
                attrs, R.styleable.CropImageView, 0, 0
            )

            val type: Int = typedArray.getInt(R.styleable.CropImageView_cropType, 0)
            // An attribute value with no matching code makes requireNotNull throw
            // IllegalArgumentException; a missing attribute reads 0, CENTER.
            setCropType(requireNotNull(CropType.values().firstOrNull { it.code == type }))

            typedArray.recycle()
        }
    }

    fun updateMatrix() {
        val m = imageMatrix
        val viewW = width - paddingLeft - paddingRight
        val viewH = height - paddingTop - paddingBottom

        val drawableW = drawable?.intrinsicWidth ?: 0
        val drawableH = drawable?.intrinsicHeight ?: 0

        // fit the shortest side perfectly
        val scale =
            if (drawableW * viewH > drawableH * viewW) {
                viewH.toFloat() / drawableH.toFloat()
            } else {
                viewW.toFloat() / drawableW.toFloat()
            }

        val drawAreaW = viewW.toFloat()
        val drawAreaH = viewH.toFloat()
        // View pixels divided by scale give the visible selection in drawable pixels.
        val scaledSelectionW = drawAreaW / scale
        val scaledSelectionH = drawAreaH / scale
        // Spare drawable length times offset; for 200x100 and offset 0.5, (200 - 100) * 0.5 = 50,
        // showing x 50 to 150.
        val scaledOffsetX = (drawableW - scaledSelectionW) * (cropOffsetX)
        val scaledOffsetY = (drawableH - scaledSelectionH) * (cropOffsetY)

        // Maps the selection onto the whole draw area; both have the view's aspect ratio, so FILL
        // does not distort.
        m.setRectToRect(
            RectF(
                scaledOffsetX, scaledOffsetY,
                scaledOffsetX + scaledSelectionW, scaledOffsetY + scaledSelectionH
            ),
            RectF(0F, 0F, drawAreaW, drawAreaH),
            Matrix.ScaleToFit.FILL
        )

        imageMatrix = m
    }

    fun setCropOffset(offsetX: Float, offsetY: Float) {
        // Bounds are inclusive, so 0.0 and 1.0 are accepted.
        if (
            offsetX < 0 ||
            offsetY < 0 ||
            offsetX > 1 ||
            offsetY > 1
        ) {
            throw IllegalArgumentException(
                "Offset values must be a float between 0.0 and 1.0"
            )
        }
        cropOffsetX = offsetX
        cropOffsetY = offsetY

        updateMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes are zero before layout, so the matrix is recomputed once the real size is known.
        updateMatrix()
    }

    /**
     * An image set after layout (a loaded one replacing the placeholder) has other sizes, so the
     * matrix is rebuilt for it.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    fun setCropType(cropType: CropType) {
        when (cropType) {
            CropType.CENTER ->
                setCropOffset(0.5f, 0.5f)
            CropType.TOP_CENTER ->
                setCropOffset(0.5f, 0.0f)
            CropType.TOP_LEFT ->
                setCropOffset(0.0f, 0.0f)
            CropType.TOP_RIGHT ->
                setCropOffset(1.0f, 0.0f)
            CropType.BOTTOM_CENTER ->
                setCropOffset(0.5f, 1.0f)
            CropType.BOTTOM_LEFT ->
                setCropOffset(0.0f, 1.0f)
            CropType.BOTTOM_RIGHT ->
                setCropOffset(1.0f, 1.0f)
        }
    }

    /**
     * Codes match the integers of the cropType attribute that the constructor looks up.
     */
    enum class CropType(val code: Int) {
        CENTER(0),
        TOP_CENTER(1),
        TOP_LEFT(2),
        TOP_RIGHT(3),
        BOTTOM_CENTER(4),
        BOTTOM_LEFT(5),
        BOTTOM_RIGHT(6),
    }
}
