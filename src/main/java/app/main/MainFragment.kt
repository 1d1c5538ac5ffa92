/*
 * Hosts a three-page pager (news, home or login, settings) kept in step with a bottom navigation
 * bar. onCreate fetches SessionViewModel from the injected factory, and onActivityCreated needs it
 * to pick page 1 before it builds the adapter. It then attaches SessionTokenObserver,
 * NavigationListener and PageChangeListener, each given this fragment so it can reach the cached
 * views and pagesAdapter. Results come in through onResult, and errors and warnings are shown as
 * snackbars.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.core.BaseActivity
import app.news.NewsFragment
import app.settings.SettingsFragment
import app.login.LoginFragment
import app.home.HomeFragment
import app.error.callback.ErrorCallback
import app.ui.snackbar.SnackbarFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class MainFragment: SnackbarFragment(), BaseActivity.Callback, ErrorCallback {
    /**
     * Assigned in onActivityCreated; NavigationListener and onResult read it, so neither may run
     * before that.
     */
    lateinit var pagesAdapter: PagesAdapter

    private lateinit var viewModel: SessionViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * SessionTokenObserver sets this on its first value and ignores that value.
     */
    var initialized = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pagesAdapter = PagesAdapter(childFragmentManager)
        val settingsFragment = SettingsFragment()
        // Falls back to true when the argument is missing, and also when arguments itself is null.
        val refreshOnStart = arguments?.getBoolean("refreshOnStart", true) ?: true
        val homeFragment: androidx.fragment.app.Fragment
        // Page 1 is chosen once here: HomeFragment, which receives refreshOnStart, when a session
        // exists, otherwise LoginFragment.
        val isLoggedIn = viewModel.sessionRepository.hasSession()
        if (isLoggedIn) {
            homeFragment = HomeFragment()
            homeFragment.arguments = Bundle().apply { putBoolean("refreshOnStart", refreshOnStart) }
        } else {
            homeFragment = LoginFragment()
        }
        val newsFragment = NewsFragment()
        // NEWS -> HOME -> SETTINGS
        pagesAdapter.fragments.apply {
            clear()
            addAll(CopyOnWriteArrayList(listOf(newsFragment, homeFragment, settingsFragment)))
        }
        (findCachedView(R.id.viewPager) as SwipeableViewPager).apply {
            setAdapter(pagesAdapter)
            // Page 1 holds the home or login fragment; passing false jumps there without
            // animation.
            setCurrentItem(1, false)
        }
        (findCachedView(R.id.bottomNav) as BottomNavigationView).setSelectedItemId(R.id.item_home)
        val pager = (findCachedView(R.id.viewPager) as SwipeableViewPager)
        // A limit of 2 keeps all three pages alive from any position; for example, pages 1 and 2
        // both stay attached while page 0 is shown.
        pager.setOffscreenPageLimit(2)
        // SessionTokenObserver skips the first value because page 1 was already chosen from isLoggedIn
        // above.
        viewModel.sessionRepository.sessionDao.tokenLiveData.observe(viewLifecycleOwner, SessionTokenObserver(this@MainFragment))
        (findCachedView(R.id.bottomNav) as BottomNavigationView).apply { setOnNavigationItemSelectedListener(NavigationListener(this@MainFragment)) }
        pager.addOnPageChangeListener(PageChangeListener(this@MainFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onAttachFragment(childFragment: androidx.fragment.app.Fragment) {
        // Children that implement CallbackForwarder get this fragment as their delegate at attach
        // time, which lets them call back into it.
        if (childFragment is CallbackForwarder) childFragment.delegate = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // equivalent of ViewModelProvider(this, viewModelFactory).get(SessionViewModel::class.java)
        val canonicalName = SessionViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Scoped to this fragment, so the SessionViewModel outlives configuration changes but is
        // cleared with the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(key, SessionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // enable the options menu and refresh it when the fragment is shown
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    /**
     * Off page 1, this returns to page 1. On page 1, it forwards to a CallbackForwarder page,
     * otherwise it ends this activity and those beneath it in the task. A null activity skips that.
     */
    override fun onResult() {
        val viewPager = (findCachedView(R.id.viewPager) as SwipeableViewPager)
        val position = viewPager.currentItem
        // Example: on page 2 the first call only animates back to page 1; a second call, now on
        // page 1, reaches the forwarder or finishAffinity.
        if (position != 1) {
            (findCachedView(R.id.viewPager) as SwipeableViewPager).setCurrentItem(1, true)
        } else {
            // For a page the adapter already holds, instantiateItem returns that existing
            // fragment, so the check sees the live page.
            val fragment = pagesAdapter.instantiateItem(findCachedView(R.id.viewPager) as SwipeableViewPager, position)
            when (fragment) {
                is CallbackForwarder -> fragment.onResult()
                else -> {
                    activity?.finishAffinity()
                }
            }
        }
    }

    override fun onError(code: Any?, extraInfo: Int, messageId: Int?) {
        // Both handlers show the snackbar in the vPagerContainer CoordinatorLayout; onWarning
        // passes R.color.danger in the slot where onError passes messageId.
        showSnackbar(this.findCachedView(R.id.vPagerContainer) as CoordinatorLayout,
                    code, extraInfo, messageId)
    }

    override fun onWarning(code: Any?, extraInfo: Int) {
        showSnackbar(this.findCachedView(R.id.vPagerContainer) as CoordinatorLayout,
                    code, extraInfo, R.color.danger)
    }
}
