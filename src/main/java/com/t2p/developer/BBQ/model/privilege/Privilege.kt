package com.t2p.developer.BBQ.model.privilege

import b0.b.a.f
import g.f.d.w.b

/**
 * brandId and cardNo are var, so they can be reassigned after construction.
 */
data class Privilege(
    @b("privilegeId")
    val privilegeId: Int?,
    @b("brandId")
    var brandId: Int?,
    @b("cardNo")
    var cardNo: String?,
    @b("title")
    val title: String?,
    @b("description")
    val description: String?,
    @b("value")
    val value: Long?,
    @b("image")
    val image: String?,
    @b("startDate")
    val startDate: f?,
    @b("endDate")
    val endDate: f?
) {
    /**
     * The no-argument form uses zeros and empty strings, and endDate is startDate's expression
     * with a0(10) applied.
     */
    constructor() : this(
        0,
        0,
        "",
        "",
        "",
        0L,
        "",
        f.U(),
        f.U().a0(10)
    )
}
