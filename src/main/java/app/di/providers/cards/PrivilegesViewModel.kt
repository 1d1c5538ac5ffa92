package app.di.providers.cards

import androidx.lifecycle.MutableLiveData
import com.t2p.developer.BBQ.BaseViewModel
import com.t2p.developer.BBQ.core.data.repository.PrivilegeRepository

/**
 * cardNo and cardToken hold the fragment arguments, and either may be null.
 */
class PrivilegesViewModel(
    val privilegeRepository: PrivilegeRepository
) : BaseViewModel() {

    var cardNo: String? = null
    var cardToken: String? = null

    /**
     * Stays unset until the first response. It becomes true on success and false on error.
     */
    val fetched = MutableLiveData<Boolean>()

}
