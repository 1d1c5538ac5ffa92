/*
 * Screen that shows a single news item. onCreate builds the view model from the injected factory
 * and stores the "newsId" argument. onCreateView inflates the layout. onActivityCreated sets the
 * toolbar as the action bar, shows the placeholder, and starts observing the stored record through
 * NewsBindObserver. This order relies on viewModelFactory being assigned before onCreate and on
 * the id being stored before the query runs.
 */
package app.news.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.t2p.developer.BBQ.R

class NewsDetailsFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: NewsDetailsViewModel

    /**
     * Lazy, so Glide.with runs on the first image load, when requireContext no longer throws.
     */
    val glide: Lazy<RequestManager> = lazy { Glide.with(requireContext()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each cast throws ClassCastException if the hosting activity is not an AppCompatActivity.
        val toolbarView = requireView().findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbarView)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)


        toolbarView.findViewById<AppCompatTextView>(R.id.tvTitle).text = getString(R.string.txt_news_details_title)
        toolbarView.setNavigationOnClickListener(BackClickListener(this))

        // INVISIBLE keeps the content's layout space while the placeholder covers it until data
        // arrives.
        requireView().findViewById<LinearLayout>(R.id.vNewsContent).apply {
            visibility = View.INVISIBLE
        }
        requireView().findViewById<FrameLayout>(R.id.vPlaceholder).apply {
            visibility = View.VISIBLE
        }

        // The observer is tied to viewLifecycleOwner, so binding follows the view's lifecycle
        // rather than the fragment's.
        viewModel.newsRepository.newsDao.loadNews(viewModel.selectedNewsId).observe(viewLifecycleOwner, NewsBindObserver(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[NewsDetailsViewModel::class.java]
        // Missing arguments give null, and arguments without "newsId" give 0.
        viewModel.selectedNewsId = arguments?.getLong("newsId", 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_news_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Used as the zero horizontal offset when scrolling.
         */
        const val NONE = 0
    }

    override fun clearViews() {

    }
}
