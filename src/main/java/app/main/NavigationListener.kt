/*
 * Turns bottom navigation taps into pager moves on the MainFragment it is given, reading the pager
 * and pagesAdapter through that fragment. Tapping the item of the page already shown also resets
 * that page: home scrolls to its top and news jumps to its first row. Returning true lets the bar
 * mark the tapped item as selected.
 */
package app.main

import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.news.NewsFragment
import app.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.scrollview.CustomNestedScrollView
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager

class NavigationListener(private val mainFragment: MainFragment): BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val viewPager = mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager
        // Read before setCurrentItem runs, so an equal value afterwards means the page did not change.
        val currentPage = viewPager.currentItem
        when (item.itemId) {
            R.id.item_home -> {
                (mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager).setCurrentItem(1, true)
                // setCurrentItem updates currentItem at once, even while animating. Example:
                // already on page 1, both values are 1, so the scroll resets; coming from page 0
                // they are 0 and 1, so only the page changes.
                val homeFragment = mainFragment.pagesAdapter
                    .instantiateItem(mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager, 1)
                // reselecting the current page scrolls it back to the top
                if (homeFragment is HomeFragment && currentPage == viewPager.currentItem)
                    (homeFragment.findCachedView(R.id.scrollView) as CustomNestedScrollView?)?.smoothScrollTo(0, 0)
            }
            R.id.item_news -> {
                (mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager).setCurrentItem(0, true)
                val newsFragment = mainFragment.pagesAdapter
                    .instantiateItem(mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager, 0)
                if (newsFragment is NewsFragment && currentPage == viewPager.currentItem)
                    (newsFragment.findCachedView(R.id.rvNews) as RecyclerView?)?.scrollToPosition(0)
            }
            // Settings has no reset step, so tapping it again does nothing beyond setCurrentItem.
            R.id.item_settings -> (mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager).setCurrentItem(2, true)
        }
        return true
    }
}
