/*
 * Shows the swipe-refresh spinner only while the refresh state is PROCESSING and hides it for any
 * other state.
 */
package app.home

import androidx.lifecycle.Observer
import app.state.LoadState
import kotlinx.android.synthetic.main.fragment_home.*

class RefreshStateObserver<T : Any>(fragment: HomeFragment): Observer<T> {

    private val fragment: HomeFragment
    init {
        this.fragment = fragment
    }

    override fun onChanged(refreshState: T) {
        // T is expected to be LoadState; any other type throws a ClassCastException.
        fragment.srlCardRefresher.isRefreshing = (refreshState as LoadState) == LoadState.PROCESSING
    }
}
