/*
 * Enum of three load states: IDLE, PROCESSING and FINISHED.
 */
package app.state

enum class LoadState { IDLE, PROCESSING, FINISHED }
