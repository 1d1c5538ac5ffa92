package app.ui.scroll.animation

import android.view.animation.BounceInterpolator

class ElasticInterpolator(val period: Float = 0.4f) : BounceInterpolator() {
    // Exponentially decaying sine wave that settles at 1
    override fun getInterpolation(input: Float): Float {
        // The wave repeats every period. Input 0 gives sin(-π/2)+1 = 0, and with the default
        // period input 1 gives about 1.001.
        val pow = Math.pow(2.0, (-10 * input).toDouble())
        return (Math.sin((input - period / 4) * (2 * Math.PI) / period) * pow + 1).toFloat()
    }
}
