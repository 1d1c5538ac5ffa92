/*
 * Hosts the onboarding pager and its two buttons. onCreate builds the view model and the adapter.
 * onActivityCreated attaches the adapter to the pager, starts the fetch on the IO dispatcher and
 * observes onboardingItems, and OnboardingListObserver turns each change into pages and visible
 * controls. Either button marks onboarding complete and replaces this screen with MainActivity.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.BaseFragment
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingFragment : BaseFragment() {

    /**
     * Must be injected before onCreate runs, since the view model is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: OnboardingViewModel

    /**
     * Created in onCreate, so one adapter serves the fragment instance and is attached again to
     * each new pager view.
     */
    var adapter: OnboardingAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ViewPager2>(R.id.vpOnboarding).apply {
            // ViewPager2's first child is its internal RecyclerView; turning off its over-scroll
            // removes the edge effect past the first and last page.
            adapter = this@OnboardingFragment.adapter
            (getChildAt(0) as RecyclerView).overScrollMode =
                RecyclerView.OVER_SCROLL_NEVER
        }

        // The fetch posts with postValue, so it may run off the main thread; it runs again each
        // time this method runs.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchOnboarding()
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed and the
        // observer's requireView calls have a view.
        viewModel.onboardingItems.observe(viewLifecycleOwner, OnboardingListObserver(this))

        requireView().findViewById<AppCompatButton>(R.id.btnStart).setOnClickListener {
            viewModel.appRepository.appSettingsPreference.setOnboardingCompleted(true)
            startActivity(Intent(context, MainActivity::class.java))
            // Finishing the hosting activity keeps back navigation from returning to onboarding.
            activity?.finish()
        }
        requireView().findViewById<AppCompatButton>(R.id.btnSkip).setOnClickListener {
            viewModel.appRepository.appSettingsPreference.setOnboardingCompleted(true)
            startActivity(Intent(context, MainActivity::class.java))
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OnboardingViewModel::class.java)
        adapter = OnboardingAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {}

    companion object {
        /**
         * What both buttons do, for the click listeners outside this class.
         */
        @JvmStatic
        fun completeOnboarding(fragment: OnboardingFragment) {
            fragment.viewModel.appRepository.appSettingsPreference.setOnboardingCompleted(true)
            fragment.startActivity(Intent(fragment.context, MainActivity::class.java))
            fragment.activity?.finish()
        }
    }
}
