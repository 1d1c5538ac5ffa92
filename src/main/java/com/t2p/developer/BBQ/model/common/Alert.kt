package com.t2p.developer.BBQ.model.common

data class Alert(
        val code: Int?,
        val message: Any?
) {
    /**
     * Codes are matched as negatives; a null code matches none of these checks.
     */
    val isCode91000: Boolean
        get() = code == -91000

    val isCode19005: Boolean
        get() = code == -19005

    val isCode90000: Boolean
        get() = code == -90000

    val isCode408: Boolean
        get() = code == -408

    val isCode18003: Boolean
        get() = code == -18003
}
