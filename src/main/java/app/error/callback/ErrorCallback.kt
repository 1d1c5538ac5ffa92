/*
 * Receives error and warning notifications that carry a code and an optional message resource.
 */
package app.error.callback

interface ErrorCallback {
    fun onError(source: Any?, code: Int, messageRes: Int?)
    fun onWarning(source: Any?, code: Int)
}
