/*
 * Maps the JSON keys returnCode and returnMessage onto code and message for error replies.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("returnCode")
    val code: Int? = 0,
    @SerializedName("returnMessage")
    val message: String? = null
)
