/*
 * Holds the card and brand the list belongs to, plus the LiveData the fragment observes for load
 * status and refresh state. Both refresh flags start false. requestRefresh sets refreshRequested
 * to true only when its value is false, so repeated requests while one is pending emit nothing
 * new.
 */
package app.privileges.list

import androidx.lifecycle.MutableLiveData
import app.core.BaseViewModel
import app.data.repository.privilege.PrivilegeRepository
import app.error.codes.ErrorCode.ApiUtils
import app.state.LoadState
import app.util.setDefault

class PrivilegeListViewModel(val privilegeRepository: PrivilegeRepository) : BaseViewModel() {

    internal var cardNo: String? = null
    internal var cardToken: String? = null
    internal var brandId: Int? = null

    internal val refreshSucceeded = MutableLiveData<Boolean>().apply { setDefault(false) }
    internal val statusLiveData = MutableLiveData<LoadState>()
    internal val refreshRequested = MutableLiveData<Boolean>().apply {
        setDefault(
            false
        )
    }

    fun requestRefresh() {
        if (refreshRequested.value == false) {
            refreshRequested.value = true
        }
    }
}
