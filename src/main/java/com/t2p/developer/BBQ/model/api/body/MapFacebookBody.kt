/*
 * Body holding a single nullable Facebook token, which defaults to null rather than an empty
 * string.
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class MapFacebookBody(
    @SerializedName("facebookToken") val facebookToken: String? = null
)
