/*
 * Body for refreshing cards, holding an access token plus a companyId that defaults to "1".
 */
package com.t2p.developer.BBQ.model.api.body

import com.google.gson.annotations.SerializedName

data class RefreshCardsBody(
        @SerializedName("accessToken") val accessToken: String = "",
        @SerializedName("companyId") val companyId: String = "1"
)
