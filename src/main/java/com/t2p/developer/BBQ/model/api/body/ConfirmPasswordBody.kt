/*
 * Request body for confirming a password, serialized by Gson, with companyId defaulting to "1".
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class ConfirmPasswordBody(
    @SerializedName("companyId") val companyId: String = "1",
    @SerializedName("password") val password: String = ""
)
