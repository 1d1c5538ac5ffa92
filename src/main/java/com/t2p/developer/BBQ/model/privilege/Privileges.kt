package com.t2p.developer.BBQ.model.privilege

import com.google.gson.annotations.SerializedName

data class Privileges(
    @SerializedName("brandId") val brandId: Int?,
    @SerializedName("brandName") val brandName: String?,
    @SerializedName("privileges") val privileges: List<Privilege>?
) {
    /**
     * The no-argument form gives brandId 0, an empty brandName and an empty list.
     */
    constructor() : this(0, "", emptyList())
}
