package app.ui.scroll.animation

import android.view.animation.BounceInterpolator

class ElasticInterpolator(val period: Float = 0.4f) : BounceInterpolator() {
    // Exponentially decaying sine wave that settles at 1
    override fun getInterpolation(input: Float): Float {
        val time = input
        // With the default period, input 0 gives sin(-0.3π)+1 ≈ 0.19, and input 1 gives about
        // 1.0008.
        val pow = Math.pow(2.0, (-10 * time).toDouble())
        return (Math.sin((time - period / 4) * (3 * Math.PI)) * pow + 1).toFloat()
    }
}
