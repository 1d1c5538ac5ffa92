package app.privileges

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import app.privileges.list.PrivilegeListFragment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pages are served from fragments in list order. A position past its size throws
 * IndexOutOfBoundsException.
 */
class PrivilegesPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, 0) {

    /**
     * PrivilegesFragment fills this before the pager first asks for pages.
     */
    val fragments = CopyOnWriteArrayList<PrivilegeListFragment>()

    // Page fragment for the given position.
    override fun getItem(position: Int): Fragment =
        fragments[position]

    // Pages are always recreated after a data set change.
    override fun getItemPosition(`object`: Any): Int =
        PagerAdapter.POSITION_NONE

    // Number of pages.
    override fun getCount(): Int =
        fragments.size
}
