package app.di.providers.cards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.t2p.developer.BBQ.ui.main.privileges.detail.PrivilegeListFragment
import u.l.b.y_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pages are served from fragments in list order. A position past its size throws
 * IndexOutOfBoundsException.
 */
class PrivilegesPagerAdapter(
    fm: FragmentManager
) : y_2(fm, 0) {

    /**
     * PrivilegesFragment fills this before the pager first asks for pages.
     */
    val fragments = CopyOnWriteArrayList<PrivilegeListFragment>()

    // Page fragment for the given position.
    override fun l(position: Int): Fragment =
        fragments[position]

    // Pages are always recreated after a data set change.
    override fun d(`object`: Any): Int =
        PagerAdapter.POSITION_NONE

    // Number of pages.
    override fun c(): Int =
        fragments.size
}
