/*
 * Base fragment that passes error and warning callbacks to an optional delegate. While no delegate
 * is set, both callbacks are dropped.
 */
package app.main

import app.core.BaseActivity
import app.core.BaseFragment
import app.error.callback.ErrorCallback

abstract class CallbackForwarder: BaseFragment(), ErrorCallback, BaseActivity.Callback {

    /**
     * Null until a caller assigns it.
     */
    var delegate: ErrorCallback? = null

    override fun onError(anyObject: Any?, msgResourceId: Int, errorCode: Int?) {
        delegate?.onError(anyObject, msgResourceId, errorCode)
    }

    override fun onWarning(anyObject: Any?, msgResourceId: Int) {
        delegate?.onWarning(anyObject, msgResourceId)
    }
}
