package app.home

import androidx.viewpager.widget.ViewPager

/**
 * Only onPageSelected reaches the fragment, which shows that card. The other callbacks do nothing.
 */
class PagerPageListener(fragment: HomeFragment): ViewPager.OnPageChangeListener {

    private val fragment: HomeFragment
    init {
        this.fragment = fragment
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        fragment.showCard(position)
    }

}
