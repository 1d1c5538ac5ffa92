/*
 * Carries only the isFacebookMapping flag from a Facebook account mapping reply.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName

data class MapFacebookResponse(
    @SerializedName("isFacebookMapping")
    val isFacebookMapping: Boolean? = false
)
