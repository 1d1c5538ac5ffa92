/*
 * Passes each emitted page list of news to the fragment's adapter and hides the placeholder once
 * the list has items.
 */
package app.news

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.news.News

class PagedListObserver(
    private val fragment: NewsFragment
) : Observer<PagedList<News>> {

    override fun onChanged(list: PagedList<News>) {

        // The adapter is nullable. When it is unset, this emission is dropped.
        this.fragment.adapter?.submitList(list)
        // An empty list leaves the placeholder as it was, and this observer never shows it again.
        if (list.isNotEmpty()) {
            this.fragment.requireView().findViewById<FrameLayout>(R.id.vPlaceholder).visibility = View.GONE
        }

    }

}
