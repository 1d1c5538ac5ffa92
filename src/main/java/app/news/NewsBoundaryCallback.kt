/*
 * Fetches when the database has no news, marking the first load done, and fetches more at the end
 * until currentPage passes totalPages.
 */
package app.news

import androidx.paging.PagedList
import com.t2p.developer.BBQ.model.news.News

class NewsBoundaryCallback(
    private val viewModel: NewsViewModel
) : PagedList.BoundaryCallback<News>() {

    override fun onZeroItemsLoaded() {
        viewModel.fetchNews()
        viewModel.initialLoadDone = true
    }

    override fun onItemAtEndLoaded(itemAtEnd: News) {
        if (viewModel.currentPage <= viewModel.totalPages) {
            viewModel.fetchNews()
        } else {
            viewModel.endOfData.postValue(true)
        }
    }

}
