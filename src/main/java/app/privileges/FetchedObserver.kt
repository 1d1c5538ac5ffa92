package app.privileges

import androidx.lifecycle.Observer
import com.t2p.developer.BBQ.R
import app.privileges.list.PrivilegeListFragment
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager

/**
 * Refreshes every page once privileges are stored. A false value is ignored.
 */
class FetchedObserver(
    private val fragment: PrivilegesFragment
) : Observer<Boolean> {

    override fun onChanged(fetched: Boolean) {
        if (fetched) {
            val viewPager = fragment.requireView().findViewById<SwipeableViewPager>(R.id.viewPager)
            // Every page of the adapter, including one the pager has not attached yet.
            val count = fragment.pagesAdapter.count
            for (position in 0 until count) {
                // Looks up the page fragment held by the adapter at this position.
                val listFragment =
                    fragment.pagesAdapter.instantiateItem(viewPager, position) as PrivilegeListFragment
                if (listFragment.isAdded) {
                    listFragment.viewModel.requestRefresh()
                    listFragment.updateEmptyState(true)
                } else {
                    // Pages not yet added are only flagged with shouldRefresh.
                    listFragment.shouldRefresh = true
                }
            }
        }
    }

}
