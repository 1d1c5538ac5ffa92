package com.t2p.developer.BBQ.model.transaction

import g.f.d.w.b

/**
 * Every parameter has a default, so this builds with no arguments. pointUse is non-null and starts
 * at 0.
 */
data class SubTransaction(
    @b("promotionName")
    var promotionName: String? = null,
    @b("pointUse")
    var pointUse: Long = 0
)
