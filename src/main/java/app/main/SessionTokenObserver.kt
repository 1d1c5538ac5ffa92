package app.main

import app.login.LoginFragment
import app.home.HomeFragment
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager
import androidx.lifecycle.Observer

/**
 * A non-empty session puts HomeFragment in slot 1. A null or empty session puts LoginFragment
 * there and moves to page 1.
 */
class SessionTokenObserver<T>(private val mainFragment: MainFragment): Observer<T> {
    override fun onChanged(value: T?) {
        // the first emission only marks the fragment as initialized
        if (mainFragment.initialized) {
            // T must be String or null, otherwise this cast throws.
            val token = value as String?
            if (!token.isNullOrEmpty()) {
                // A fresh instance is set on every non-empty value. PagesAdapter.getItemPosition reports every
                // page except NewsFragment as -2.
                mainFragment.pagesAdapter.fragments[1] = HomeFragment()
                mainFragment.pagesAdapter.notifyDataSetChanged()
            } else {
                mainFragment.pagesAdapter.fragments[1] = LoginFragment()
                mainFragment.pagesAdapter.notifyDataSetChanged()
                (mainFragment.findCachedView(R.id.viewPager) as SwipeableViewPager).setCurrentItem(1, true)
            }
        } else mainFragment.initialized = true
    }
}
