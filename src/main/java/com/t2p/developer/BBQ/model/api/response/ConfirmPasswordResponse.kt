/*
 * Carries the reference returned by a password-confirmation call, read from JSON key reference.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName

data class ConfirmPasswordResponse(
    @SerializedName("reference")
    val reference: String? = ""
)
