package app.main

import androidx.fragment.app.Fragment
import app.news.NewsFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.util.concurrent.CopyOnWriteArrayList

class PagesAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm, 0) {
    /**
     * SessionTokenObserver replaces index 1 in place. Copy-on-write keeps reads that are already running
     * on the old array.
     */
    var fragments = CopyOnWriteArrayList<Fragment>()

    override fun getCount() = fragments.size
    /**
     * A position outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = fragments[position]

    override fun getItemPosition(`object`: Any): Int {
        // the news page keeps its position (-1), every other page is recreated (-2)
        var value = PagerAdapter.POSITION_NONE
        if (`object` is NewsFragment) value = PagerAdapter.POSITION_UNCHANGED
        return value
    }
}
