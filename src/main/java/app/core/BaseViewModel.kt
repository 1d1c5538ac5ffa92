/*
 * ViewModel base holding a MutableLiveData of Event-wrapped Alert values; onCleared is overridden
 * to do nothing.
 */
package app.core

import app.event.Event
import com.t2p.developer.BBQ.model.common.Alert
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel: ViewModel() {
    override fun onCleared() {
    }

    val alerts = MutableLiveData<Event<Alert>>()
}
