/*
 * Ties the home scroll view to pull-to-refresh and parallax. Refresh is enabled only while
 * scrolling is idle. The header, background and footer images move by different fractions of the
 * scroll offset.
 */
package app.home

import app.ui.scroll.ScrollState
import com.t2p.developer.BBQ.widget.scrollview.CustomNestedScrollView
import kotlinx.android.synthetic.main.fragment_home.*

class NestedScrollListener: CustomNestedScrollView.OnScrollListener {

    private val fragment: HomeFragment

    constructor(fragment: HomeFragment) {
        this.fragment = fragment
    }

    override fun onScrollStateChanged(state: ScrollState) {
        // Disabling refresh during a scroll keeps the pull gesture from competing with it.
        if (state == ScrollState.IDLE) {
            fragment.srlCardRefresher.isEnabled = true
        } else if (fragment.srlCardRefresher.isEnabled){
            fragment.srlCardRefresher.isEnabled = false
        }
    }

    override fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // For scrollY 200, the header moves up 14 px, the background up 90 px and the footer down
        // 15 px.
        fragment.ivHeader.translationY = -(scrollY * 0.07f)
        // Once scrollY reaches the background's height, the background keeps its last offset
        // instead of moving further.
        fragment.ivBackground.translationY =
                if (scrollY < fragment.ivBackground.height)
                    -(scrollY * 0.45f)
                else
                    fragment.ivBackground.translationY
        fragment.ivFooter.translationY = scrollY * 0.075f
    }

}
