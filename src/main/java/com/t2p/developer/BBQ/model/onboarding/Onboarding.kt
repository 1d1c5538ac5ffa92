package com.t2p.developer.BBQ.model.onboarding

import g.f.d.w.b

data class Onboarding(
    @b("image") val image: String?,
    @b("title") val title: String?,
    @b("details") val details: String?
) {
    /**
     * The no-argument form fills every field with an empty string, not null.
     */
    constructor() : this("", "", "")
}
