/*
 * One page of news items with paging data: total pages, page number and page size, all nullable
 * and mutable.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName
import com.t2p.developer.BBQ.model.news.News

data class NewsResponse(
    @SerializedName("pageTotal")
    var pageTotal: Int? = null,
    @SerializedName("pageNo")
    var pageNo: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("news")
    var news: List<News>? = null
)
