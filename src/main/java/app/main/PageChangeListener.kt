/*
 * Keeps the bottom navigation in step with swipes: each page selection checks the menu item at the
 * same index, so menu order must match page order.
 */
package app.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.t2p.developer.BBQ.R
import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val mainFragment: MainFragment): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val bottomNavigationView = mainFragment.findCachedView(R.id.bottomNav) as BottomNavigationView
        val menuItem: MenuItem = bottomNavigationView.menu.getItem(position)
        menuItem.isChecked = true
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
