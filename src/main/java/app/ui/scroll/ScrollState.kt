/*
 * Defines two scroll states, idle and scrolling, as an enum.
 */
package app.ui.scroll

enum class ScrollState {
    IDLE,
    SCROLLING
}
