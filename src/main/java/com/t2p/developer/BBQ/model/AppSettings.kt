package com.t2p.developer.BBQ.model

/**
 * App-wide settings kept in AppSettingsPreference. A null flag counts as not set.
 */
data class AppSettings(
    var language: String? = null,
    var onboardingCompleted: Boolean? = null
)
