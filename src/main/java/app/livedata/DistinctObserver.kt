/*
 * Copies values into a MediatorLiveData but drops any value equal to the last one copied. The
 * first value, even null, always passes because hasValue starts false.
 */
package app.livedata

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData

class DistinctObserver(private val liveData: MediatorLiveData<Any?>) :
    Observer<Any?> {
    private var hasValue: Boolean = false
    private var value: Any? = null
    override fun onChanged(value: Any?) {
        if (!hasValue) {
            hasValue = true
            this.value = value
            liveData.value = value
        } else if ((value == null && this.value != null) || value != this.value) {
            this.value = value
            liveData.value = value
        }
    }
}
