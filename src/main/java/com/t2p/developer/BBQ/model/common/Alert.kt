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

    /**
     * A timeout (-408) or an unknown failure (-999) can be tried again.
     */
    val isRetry: Boolean
        get() = isCode408 || code == -999

    /**
     * The codes that AlertFactory.createAlert shows as a dedicated dialog.
     */
    val showAsDialog: Boolean
        get() = isCode18003 || isCode19005 || isCode90000 || isCode91000
}
