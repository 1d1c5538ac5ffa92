/*
 * Shows the news list. onCreate gets the view model from the injected factory, runs refreshNews
 * and creates the adapter. onActivityCreated then attaches the adapter to the RecyclerView,
 * observes load state, the paged list and alerts for the view's lifetime, and wires
 * swipe-to-refresh and item clicks. The view model's paging counters are shared with the boundary
 * callback and reset here on each refresh.
 */
package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.CallbackForwarder
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout
import javax.inject.Inject

class NewsFragment : CallbackForwarder() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @field:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NewsViewModel

    var adapter: NewsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected here, or reading the lateinit field throws.
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(NewsViewModel::class.java)

        // This runs before newsList is observed. On a first creation initialLoadDone is still
        // false, so no fetch starts from here.
        refreshNews()

        this.adapter = NewsAdapter()

    }

    fun onRetry() {
        // nothing with retrying using this fragment
    }

    override fun onResult() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).findViewById<AppCompatTextView>(R.id.tvTitle).text = getString(R.string.txt_news_title)

        requireView().findViewById<RecyclerView>(R.id.rvNews).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = this.adapter
            // Up to 20 off-screen rows are kept bound and reused without rebinding.
            recyclerView.setItemViewCacheSize(20)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, even
        // while the fragment lives on.
        this.viewModel.loadState.observe(viewLifecycleOwner, LoadStateObserver(this))
        this.viewModel.newsList.observe(viewLifecycleOwner, PagedListObserver(this))
        this.viewModel.alerts.observe(viewLifecycleOwner, SingleEventObserver(AlertObserver(this)))
        requireView().findViewById<FoodPassionSwipeRefreshLayout>(R.id.srlNewsRefresher).setOnRefreshListener(NewsRefreshListener(this))

        this.adapter?.setOnItemClickListener(NewsItemClickHandler(this))

    }

    /**
     * Resets paging to page 1 with no known total before anything else. An empty table is cleared;
     * otherwise a fetch runs only once the boundary callback has done the first load.
     */
    fun refreshNews() {
        this.viewModel.currentPage = 1
        this.viewModel.totalPages = 0
        if (viewModel.newsRepository.newsDao.isEmpty()) {
            this.viewModel.newsRepository.newsDao.clear()
        } else {
            if (this.viewModel.initialLoadDone) {
                this.viewModel.fetchNews()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
