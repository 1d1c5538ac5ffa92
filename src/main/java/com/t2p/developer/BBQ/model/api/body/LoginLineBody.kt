/*
 * Line login request body carrying the Line token and nonce, with companyId defaulting to "1".
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class LoginLineBody(
    @SerializedName("companyId") val companyId: String = "1",
    @SerializedName("lineToken") val lineToken: String = "",
    @SerializedName("nonce") val nonce: String = ""
)
