/*
 * Pairs a promotion name with the points it used; defaults are null and 0.
 */
package com.t2p.developer.BBQ.model.transaction

import com.google.gson.annotations.SerializedName

data class SubTransaction(
    @SerializedName("promotionName")
    var promotionName: String? = null,
    @SerializedName("pointUse")
    var pointUse: Long = 0
)
