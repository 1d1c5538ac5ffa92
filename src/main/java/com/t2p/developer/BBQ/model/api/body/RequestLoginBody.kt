/*
 * Single-field body whose accessBy value defaults to an empty string.
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class RequestLoginBody(
    @SerializedName("accessBy") val accessBy: String = ""
)
