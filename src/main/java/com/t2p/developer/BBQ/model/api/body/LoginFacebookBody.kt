/*
 * Facebook login request body; Gson writes each field under its SerializedName key, and companyId
 * defaults to "1".
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class LoginFacebookBody(
    @SerializedName("companyId") val companyId: String = "1",
    @SerializedName("facebookToken") val facebookToken: String = "",
    @SerializedName("nonce") val nonce: String = ""
)
