/*
 * Holds the news paging state shared with NewsBoundaryCallback and NewsFragment: currentPage,
 * totalPages, initialLoadDone and endOfData. newsList is built lazily over the dao's paging
 * factory. fetchNews loads one network page on the IO dispatcher, stores it through the dao and
 * posts loadState as PROCESSING then FINISHED.
 */
package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.core.BaseViewModel
import app.data.repository.news.NewsRepository
import app.event.Event
import app.state.LoadState
import app.util.setDefault
import app.util.toAlert
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.model.news.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsViewModel(
    val newsRepository: NewsRepository
) : BaseViewModel() {

    val endOfData = MutableLiveData<Boolean>()

    val loadState = MutableLiveData<LoadState>()

    /**
     * Used both as the network page size and as the PagedList page size.
     */
    val pageSize = 5

    var currentPage = 1

    var totalPages = 0

    init {

        endOfData.setDefault(false)

    }

    var initialLoadDone = false

    val newsList: LiveData<PagedList<News>> by lazy {

        val newsBoundaryCallback = NewsBoundaryCallback(this)

        // With pageSize 5, the first load asks for 15 items, and the end is reported when the user
        // is within 5 items of it.
        LivePagedListBuilder(newsRepository.newsDao.getNewsPagingFactory(),
            PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(pageSize).setPrefetchDistance(pageSize).setInitialLoadSizeHint(pageSize * 3).build()
        ).setBoundaryCallback(newsBoundaryCallback).build()

    }

    fun fetchNews() {

        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        this.viewModelScope.launch(Dispatchers.IO) {

            this@NewsViewModel.loadState.postValue(LoadState.PROCESSING)

            val response = newsRepository.callGetNews(pageSize, currentPage)
            // A null response ends here, with only the load marked finished.
            if (response == null) {
                this@NewsViewModel.loadState.postValue(LoadState.FINISHED)
                return@launch
            }

            when (response.state) {
                State.SUCCESS -> {
                    response.data?.let {
                        // A missing pageTotal becomes 0. For example, with pageTotal 3, fetching
                        // page 3 moves currentPage to 4, and the next end reached posts endOfData.
                        this@NewsViewModel.totalPages = it.pageTotal ?: 0
                        this@NewsViewModel.currentPage++

                        val newsList = it.news
                        if (newsList != null) {

                            this@NewsViewModel.newsRepository.newsDao.insertNews(newsList)

                        }

                        this@NewsViewModel.loadState.postValue(LoadState.FINISHED)

                    } ?: this@NewsViewModel.loadState.postValue(LoadState.FINISHED)
                }
                State.ERROR -> {
                    // currentPage is not advanced here, so the next fetch asks for the same page
                    // again.
                    endOfData.postValue(false)
                    this@NewsViewModel.alerts.postValue(Event(response.toAlert()))
                    this@NewsViewModel.loadState.postValue(LoadState.FINISHED)
                }
                else -> {
                    // do nothing
                }
            }

        }

    }

}
