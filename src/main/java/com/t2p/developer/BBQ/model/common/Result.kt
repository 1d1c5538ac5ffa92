/*
 * Wraps one call outcome: a State, an optional code and message, and data.
 */
package com.t2p.developer.BBQ.model.common

data class Result<T>(
        val state: State,
        val code: Int?,
        val message: Any?,
        val data: T? = null
) {
    val isError
        get() = state == State.ERROR
}
