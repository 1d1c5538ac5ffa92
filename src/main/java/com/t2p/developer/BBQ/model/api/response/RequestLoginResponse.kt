/*
 * Carries the access token and nonce from a login request, each nullable with an empty default.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName

data class RequestLoginResponse(
    @SerializedName("accessToken")
    val accessToken: String? = "",
    @SerializedName("nonce")
    val nonce: String? = ""
)
