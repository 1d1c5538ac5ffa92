/*
 * Login request body that Gson turns into JSON; any argument left out defaults to company "1" or
 * an empty string.
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class LoginBody(
    @SerializedName("companyId") val companyId: String = "1",
    @SerializedName("extMemberId") val extMemberId: String = "",
    @SerializedName("nonce") val nonce: String = "",
    @SerializedName("password") val password: String = ""
)
