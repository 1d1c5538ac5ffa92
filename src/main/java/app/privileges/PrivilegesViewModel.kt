/*
 * Holds the privilege repository, the card values and the fetched flag that PrivilegesFragment and
 * its pages share.
 */
package app.privileges

import androidx.lifecycle.MutableLiveData
import app.core.BaseViewModel
import app.data.repository.privilege.PrivilegeRepository

class PrivilegesViewModel(
    val privilegeRepository: PrivilegeRepository
) : BaseViewModel() {

    var cardNo: String? = null
    var cardToken: String? = null

    val fetched = MutableLiveData<Boolean>()

}
