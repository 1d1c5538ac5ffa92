/*
 * Profile update body that sends an email, with companyId defaulting to "1".
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class UpdateProfileBody(
    @SerializedName("email") val email: String = "",
    @SerializedName("companyId") val companyId: String = "1"
)
