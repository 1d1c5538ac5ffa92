package com.t2p.developer.BBQ.model

import org.threeten.bp.LocalDateTime

/**
 * The login lock kept in LoginPreference: when it was set and when it ends.
 */
data class Login(
    var lockedAt: LocalDateTime? = null,
    var unlockTime: LocalDateTime? = null
)
