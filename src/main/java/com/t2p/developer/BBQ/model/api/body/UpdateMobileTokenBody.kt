/*
 * Mobile token update body; action and mobileToken are var so callers can change them after
 * construction, while companyId stays fixed.
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class UpdateMobileTokenBody(
        @SerializedName("action") var action: String = "",
        @SerializedName("mobileToken") var mobileToken:String = "",
        @SerializedName("companyId") val companyId: String = "1"
)
