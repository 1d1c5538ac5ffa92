/*
 * Holds a process-wide mutable refresh time in a singleton, starting at zero.
 */
package app.util

@Suppress("UNUSED")
object Timestamps {
    var lastRefreshTime = 0L
}
