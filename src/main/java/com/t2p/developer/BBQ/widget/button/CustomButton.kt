/*
 * Extends the platform button so the start and end drawables named in attributes get sizes from
 * their own width and height attributes, with dp_24 as the default. Top and bottom drawables are
 * kept from what the superclass already parsed. Everything happens once, in the constructor; no
 * sizes are applied later.
 */
package com.t2p.developer.BBQ.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.t2p.developer.BBQ.R

class CustomButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.buttonStyle) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CustomButton, 0, 0
            )

            val leftId: Int = typedArray.getResourceId(R.styleable.CustomButton_android_drawableStart, 0)
            val rightId: Int = typedArray.getResourceId(R.styleable.CustomButton_android_drawableEnd, 0)

            val leftDrawable: Drawable? = (if (leftId != 0) context.getDrawable(leftId) else null)
            var rightDrawable: Drawable? = (if (rightId != 0) context.getDrawable(rightId) else null)

            // The dp_24 dimension is truncated to whole pixels by toInt.
            val leftWidth = typedArray.getLayoutDimension(R.styleable.CustomButton_drawableLeftWidth, resources.getDimension(R.dimen.dp_24).toInt())
            val leftHeight = typedArray.getLayoutDimension(R.styleable.CustomButton_drawableLeftHeight, resources.getDimension(R.dimen.dp_24).toInt())

            val rightWidth = typedArray.getLayoutDimension(R.styleable.CustomButton_drawableRightWidth, resources.getDimension(R.dimen.dp_24).toInt())
            val rightHeight = typedArray.getLayoutDimension(R.styleable.CustomButton_drawableRightHeight, resources.getDimension(R.dimen.dp_24).toInt())

            // setCompoundDrawables draws each drawable with the bounds it already has, so bounds
            // must be set first or nothing sized shows.
            leftDrawable?.setBounds(0, 0, leftWidth, leftHeight)
            rightDrawable?.setBounds(0, 0, rightWidth, rightHeight)

            // Slots 1 and 3 of the relative array are top and bottom, passed through unchanged.
            setCompoundDrawables(
                leftDrawable,
                compoundDrawablesRelative[1],
                rightDrawable,
                compoundDrawablesRelative[3]
            )

            // Recycled only after every attribute has been read from it.
            typedArray.recycle()
        }
    }
}
