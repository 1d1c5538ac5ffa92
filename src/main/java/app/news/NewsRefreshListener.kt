/*
 * On swipe-to-refresh, shows the placeholder frame, then runs the fragment's refresh, which resets
 * paging to page 1.
 */
package app.news

import android.view.View
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.t2p.developer.BBQ.R

class NewsRefreshListener(
    private val fragment: NewsFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.requireView().findViewById<FrameLayout>(R.id.vPlaceholder).visibility = View.VISIBLE
        fragment.refreshNews()
    }

}
