/*
 * Forwards a swipe-to-refresh gesture to the fragment's reloadCards and does nothing else.
 */
package app.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HomeRefreshListener(fragment: HomeFragment): SwipeRefreshLayout.OnRefreshListener {

    private val fragment: HomeFragment

    init {
        this.fragment = fragment
    }

    override fun onRefresh() {
        fragment.reloadCards()
    }
}
