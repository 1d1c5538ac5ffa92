/*
 * ConstraintLayout that can show an optional title read from XML and, when that title exists,
 * stacks each added child vertically beneath it. The init block creates the title and pins it to
 * the top start. onViewAdded then links every later child's top to the child added just before it,
 * or to the title. Both steps share constraintSet and reclone it from the current layout each
 * time.
 */
package com.t2p.developer.BBQ.widget.settings

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.t2p.developer.BBQ.R
import androidx.constraintlayout.widget.ConstraintSet

class SettingsContainerLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {
    var titleView: AppCompatTextView? = null
    val constraintSet = ConstraintSet()
    init {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SettingsContainerLayout, 0, 0)
            val title = styledAttrs.getString(R.styleable.SettingsContainerLayout_containerTitle)
            val titleSize = styledAttrs.getDimension(R.styleable.SettingsContainerLayout_containerTitleSize, resources.getDimension(R.dimen.sp_16))
            if (!title.isNullOrEmpty()) {
                val tvTitle = AppCompatTextView(context, null)
                tvTitle.text = title
                // getDimension already returns pixels, so the unit is PX; a scaled unit would
                // convert the size a second time.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
                val padding = context.resources.getDimensionPixelSize(R.dimen.dp_8)
                tvTitle.setPadding(padding, padding, padding, padding)
                // addView calls onViewAdded, which gives the title a generated id; titleView is
                // still null at that point, so no stacking link is made for the title itself.
                addView(tvTitle)
                constraintSet.clone(this)
                val containerTitleId = tvTitle.id
                val marginLeft = context.resources.getDimensionPixelSize(R.dimen.dp_16)
                // pin the title to the parent's start with a left margin
                constraintSet.connect(containerTitleId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginLeft)
                // pin the title to the parent's top
                constraintSet.connect(tvTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.applyTo(this)
                setConstraintSet(null)
                requestLayout()
                titleView = tvTitle
            }
            // The TypedArray must not be read after recycle, so this stays after every attribute
            // lookup.
            styledAttrs.recycle()
        }
    }

    override fun onViewAdded(view: View?) {
        if (view != null) {
            // Children without an id get a generated one, because every constraint is keyed by
            // view id.
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            val vTitle = titleView
            if (vTitle != null && view.id != vTitle.id) {
                // stack the new child below the title, or below the previous child
                constraintSet.clone(this)
                constraintSet.connect(view.id, ConstraintSet.TOP, vTitle.id, ConstraintSet.BOTTOM)
                // The new child is already the last child, so childCount - 2 is the one added
                // before it. Example: title, A, then B; adding B gives childCount 3, index 1 is A,
                // and B's top link to the title is replaced by A's bottom.
                val upperField = getChildAt(childCount - 2)
                if (upperField.id != vTitle.id) constraintSet.connect(view.id, ConstraintSet.TOP, upperField.id, ConstraintSet.BOTTOM)
                constraintSet.applyTo(this)
                setConstraintSet(null)
                requestLayout()
            }
        }
        super.onViewAdded(view)
    }
}
