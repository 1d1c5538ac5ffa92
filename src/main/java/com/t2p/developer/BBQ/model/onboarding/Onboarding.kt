/*
 * Holds the image, title and details of one onboarding page, as parsed from JSON.
 */
package com.t2p.developer.BBQ.model.onboarding

import com.google.gson.annotations.SerializedName

data class Onboarding(
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("details") val details: String?
) {
    constructor() : this("", "", "")
}
