/*
 * Passes each non-null privilege list from the DAO to the adapter. It then updates the empty-state
 * view without animation, unless refreshRequested is still true.
 */
package app.privileges.list

import androidx.lifecycle.Observer
import app.event.Event
import com.t2p.developer.BBQ.model.privilege.Privilege

class PrivilegesObserver(private val fragment: PrivilegeListFragment) : Observer<List<Privilege>?> {
    override fun onChanged(privileges: List<Privilege>?) {
        privileges?.let {
            fragment.adapter?.submitList(it)
            if (fragment.viewModel.refreshRequested.value == false) {
                fragment.updateEmptyState(false)
            }
        }
    }
}
