package com.t2p.developer.BBQ.model.privilege

import g.f.d.w.b
import y.m.f

data class Privileges(
    @b("brandId") val brandId: Int?,
    @b("brandName") val brandName: String?,
    @b("privileges") val privileges: List<Privilege>?
) {
    /**
     * The no-argument form gives brandId 0, an empty brandName and f.e_3 as the list.
     */
    constructor() : this(0, "", f.e_3)
}
