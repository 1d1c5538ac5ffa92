/*
 * Shows the fragment's pull-to-refresh spinner only while the load state is PROCESSING; any other
 * state, including null, hides it.
 */
package app.privileges.list

import androidx.lifecycle.Observer
import app.state.LoadState
import kotlinx.android.synthetic.main.fragment_privilege_list.*

class LoadingObserver(private val fragment: PrivilegeListFragment) : Observer<LoadState> {
    override fun onChanged(loadState: LoadState?) {
        this.fragment.srlPrivilegesRefresher.isRefreshing = loadState == LoadState.PROCESSING

    }
}
