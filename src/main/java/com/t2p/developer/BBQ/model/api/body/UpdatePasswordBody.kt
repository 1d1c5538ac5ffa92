/*
 * Password change body with old and new passwords and a reference; unset fields are sent as empty
 * strings, and companyId as "1".
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class UpdatePasswordBody(
    @SerializedName("companyId") val companyId: String = "1",
    @SerializedName("oldPassword") val oldPassword: String = "",
    @SerializedName("newPassword") val newPassword: String = "",
    @SerializedName("reference") val reference: String = ""
)
