package com.t2p.developer.BBQ.model

import org.threeten.bp.LocalDateTime

/**
 * The password-check lock kept in PasswordPreference: when it was set and when it ends.
 */
data class Password(
    var lockedTime: LocalDateTime? = null,
    var unlockTime: LocalDateTime? = null
)
