/*
 * Toggles the view-image app bar on each click, fading it out and hiding it, or fading it in and
 * showing it, over 200 ms.
 */
package app.viewimage.listeners

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import com.google.android.material.appbar.AppBarLayout
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.image.ViewImageActivity

class AppBarToggleListener(private val activity: ViewImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val appBar = activity.findViewById<AppBarLayout>(R.id.appBar)

        // isShown is true only when the bar and all its ancestors are visible, so a bar inside a
        // hidden parent takes the fade-in branch.
        if (appBar.isShown) {
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.interpolator = AccelerateInterpolator()
            anim.duration = 200
            appBar.startAnimation(anim)
            activity.findViewById<AppBarLayout>(R.id.appBar).visibility = View.GONE
        } else {
            val anim = AlphaAnimation(0.0f, 1.0f)
            anim.interpolator = AccelerateInterpolator()
            anim.duration = 200
            appBar.startAnimation(anim)
            activity.findViewById<AppBarLayout>(R.id.appBar).visibility = View.VISIBLE
        }
    }
}
