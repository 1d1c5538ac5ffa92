/*
 * Lists the three stages a Result can report; Result.isError checks ERROR.
 */
package com.t2p.developer.BBQ.model.common

enum class State {
    LOADING,
    SUCCESS,
    ERROR
}
