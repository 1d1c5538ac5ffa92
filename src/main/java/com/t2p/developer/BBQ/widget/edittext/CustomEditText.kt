/*
 * Extends the platform edit text to read a validator name and start and end drawables from
 * attributes, showing the end drawable only while the field is enabled. enabledDrawable keeps that
 * drawable so each later setEnabled call can restore it or remove it. The constructor sets the
 * enabled state first and the drawables after it, as the override would otherwise clear the end
 * slot.
 */
package com.t2p.developer.BBQ.widget.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.t2p.developer.BBQ.R
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText : AppCompatEditText {

    /**
     * Null when no end drawable was given; it is kept while the field is disabled so it can come
     * back.
     */
    var enabledDrawable: Drawable? = null

    /**
     * Only read from the attribute here; nothing in this class uses it.
     */
    var validatorName: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.editTextStyle) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CustomEditText, 0, 0
            )

            validatorName = typedArray.getString(R.styleable.CustomEditText_validatorName)

            val leftId: Int = typedArray.getResourceId(R.styleable.CustomEditText_android_drawableStart, 0)
            val rightId: Int = typedArray.getResourceId(R.styleable.CustomEditText_android_drawableEnd, 0)

            val leftDrawable: Drawable? = (if (leftId != 0) context.getDrawable(leftId) else null)
            val rightDrawable: Drawable? = (if (rightId != 0) context.getDrawable(rightId) else null)

            val enableControl = typedArray.getBoolean(R.styleable.CustomEditText_android_enabled, true)
            // Goes through the setEnabled override while enabledDrawable is still null, clearing
            // the end slot; the drawables are set again below.
            isEnabled = enableControl
            enabledDrawable = rightDrawable

            setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable,
                compoundDrawablesRelative[1],
                if (enableControl && rightDrawable != null) rightDrawable else null,
                compoundDrawablesRelative[3]
            )

            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // With intrinsic bounds, each drawable is drawn at its natural size, unlike the sized
        // drawables of the button.
        this.setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            if (enabled) enabledDrawable else null,
            compoundDrawablesRelative[3]
        )
    }
}
