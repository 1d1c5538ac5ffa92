/*
 * Wraps a value so it is handed out once; later reads return null.
 */
package app.event

class Event<out T>(private val content: T) {

    var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) null else {
            handled = true
            content
        }
    }
}
