/*
 * Extends a nested scroll view with rubber-band effects and scroll callbacks. Touch handling
 * tracks whether a finger is down. When allowScrollOnOverScroll is set, it also moves the first
 * child as the user pulls at an edge, and that offset springs back on release. When
 * allowEdgeBounceOnFling is set, scroll changes with no finger down and no pull in progress push
 * the first child past the edge they reach. Both paths report IDLE or SCROLLING and raw positions
 * to the single registered OnScrollListener.
 */
package com.t2p.developer.BBQ.widget.scrollview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import app.ui.scroll.ScrollState
import app.ui.scroll.animation.ElasticInterpolator

class CustomNestedScrollView(context: Context, attrs: AttributeSet) :
    NestedScrollView(context, attrs) {
    var allowEdgeBounceOnFling = false
    var allowScrollOnOverScroll = false
    private var overScrollListener: OnOverScrollListener? = null
    private var scrollListener: OnScrollListener? = null
    private var isDragging = false
    private var scrollState = ScrollState.IDLE
    /**
     * Finger y where the current edge pull began; 0 means no pull is in progress.
     */
    private var pullStartY = 0F

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // The listener sees the position before the base class handles the overscroll.
        overScrollListener?.onOverScroll(scrollY, clampedY)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        scrollListener?.onScrolled(l, t, oldl, oldt)
        // A fling that reaches an edge pushes the content past it and lets it spring back
        if (allowEdgeBounceOnFling && pullStartY == 0F && !isDragging) {
            // Example: at the bottom, a step from 980 to 1000 gives a diff of 20. The child starts
            // 30 px off and springs back over 500 ms.
            val diff = (t - oldt)
            if (!canScrollVertically(1)) {
                getChildAt(0).translationY = 0F + diff * 1.5F
                getChildAt(0).animate()
                    .translationY(0F)
                    .setDuration(500)
                    .setInterpolator(ElasticInterpolator())
                    .start()
            }
            if (!canScrollVertically(-1)) {
                getChildAt(0).translationY = 0F + diff * 1.5F
                getChildAt(0).animate()
                    .translationY(0F)
                    .setDuration(500)
                    .setInterpolator(ElasticInterpolator())
                    .start()
                // Only reaching the top resets the state to IDLE here; the bottom case leaves the
                // state unchanged.
                scrollState = ScrollState.IDLE
                scrollListener?.onScrollStateChanged(scrollState)
            }
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_MOVE) {
            isDragging = true
            if (allowScrollOnOverScroll) {
                if (canScrollVertically(1) && canScrollVertically(-1)) {
                    // Away from both edges the pull anchor is cleared, so the next edge contact
                    // starts a new pull.
                    pullStartY = 0F
                } else {
                    // At an edge the content follows the finger with strong resistance
                    if (pullStartY == 0F) {
                        pullStartY = event.y
                    }
                    // Example: a pull that began at y = 400, with the finger now at 500, moves the
                    // child 10 px down.
                    getChildAt(0).translationY = 0F - (pullStartY - event.y) * 0.1F
                }
            }
            // A move leaves IDLE only when scrollY is not 0, and SCROLLING stays SCROLLING. The
            // listener hears the state on every move, even when it is unchanged.
            scrollState = when (scrollState) {
                ScrollState.IDLE -> if (scrollY == 0) ScrollState.IDLE else ScrollState.SCROLLING
                ScrollState.SCROLLING -> ScrollState.SCROLLING
            }
            scrollListener?.onScrollStateChanged(scrollState)
        }
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            isDragging = false
            pullStartY = 0F
            // A leftover pull offset springs back over 500 ms; the scroll position stays.
            if (getChildAt(0).translationY != 0F) {
                getChildAt(0).animate()
                    .translationY(0F)
                    .setDuration(500)
                        .setInterpolator(ElasticInterpolator())
                    .start()
            }
            scrollState = when (scrollState) {
                ScrollState.IDLE -> if (scrollY == 0) ScrollState.IDLE else ScrollState.SCROLLING
                // On release the state becomes IDLE exactly when the content sits at scrollY 0.
                ScrollState.SCROLLING -> if (scrollY == 0) ScrollState.IDLE else ScrollState.SCROLLING
            }
            scrollListener?.onScrollStateChanged(scrollState)
        }

        return super.onTouchEvent(event)
    }

    fun setOnOverScrollChangedListener(listener: OnOverScrollListener) {
        this.overScrollListener = listener
    }

    fun setOnScrollChangedListener(listener: OnScrollListener) {
        this.scrollListener = listener
    }

    interface OnOverScrollListener {
        fun onOverScroll(scrollY: Int, clampedY: Boolean)
    }

    interface OnScrollListener {
        fun onScrollStateChanged(scrollState: ScrollState)
        fun onScrolled(dx: Int, dy: Int, oldX: Int, oldY: Int)
    }
}
