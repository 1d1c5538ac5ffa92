/*
 * A CoordinatorLayout behavior that shifts every child of the scrolling target by the distance the
 * target could not scroll. When the nested scroll stops, it bounces them back to zero.
 */
package com.t2p.developer.BBQ.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout

import timber.log.Timber

class OverScrollBounceBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    private var mOverScrollY = 0

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View,
        directTargetChild: View, target: View, nestedScrollAxes: Int
    ): Boolean {
        mOverScrollY = 0
        // Every nested scroll is accepted on any axis, and the offset is reset so each gesture
        // starts from zero.
        return true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View,
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int
    ) {
        if (dyUnconsumed == 0) {
            return
        }
        // The bound is checked before subtracting, so the offset can overshoot once. For example,
        // at 45 an unconsumed -20 makes 65, and after that no more input is added.
        if (mOverScrollY <= 50 && mOverScrollY >= -50) {
            mOverScrollY -= dyUnconsumed
        }
        Timber.d("dyUnconsumed: $dyUnconsumed")
        Timber.d("mOverScrollY: $mOverScrollY")
        // Only the target's children move; the target keeps its own position.
        val view = target as ViewGroup
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childView = view.getChildAt(i)
            childView.translationY = mOverScrollY.toFloat()
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View) {
        val view = target as ViewGroup
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childView = view.getChildAt(i)
            childView.animate()
                .translationY(0f)
                .setInterpolator(BounceInterpolator())
                .start()
        }
    }
}
