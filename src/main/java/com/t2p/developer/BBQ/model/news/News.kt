package com.t2p.developer.BBQ.model.news

import b0.b.a.g_2
import g.f.d.w.b

/**
 * All fields are nullable, so any of them may be absent and callers must check.
 */
data class News(
    @b("newsId") val newsId: Long?,
    @b("brandId") val brandId: Int?,
    @b("title") val title: String?,
    @b("subTitle") val subTitle: String?,
    @b("description") val description: String?,
    @b("image") val image: String?,
    @b("announceDate") val announceDate: g_2?,
)
