/*
 * ViewPager whose swiping can be switched off through the swipeable XML attribute or setSwipeable.
 * When it is disabled, both touch hooks return false without calling the superclass, so drags are
 * not intercepted from children and do not move pages. setCurrentItem still changes pages from
 * code.
 */
package com.t2p.developer.BBQ.widget.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.t2p.developer.BBQ.R

class SwipeableViewPager(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {
    private var swipeable = true

    init {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SwipeableViewPager, 0, 0)
            setSwipeable(styledAttrs.getBoolean(R.styleable.SwipeableViewPager_swipeable, true))
            styledAttrs.recycle()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if(this.swipeable) super.onInterceptTouchEvent(event) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if(this.swipeable) super.onTouchEvent(event) else false
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }
}
