/*
 * One page of transactions with paging data; unlike NewsResponse, no field has a default, so every
 * constructor argument must be passed.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName
import com.t2p.developer.BBQ.model.transaction.Transaction

data class TransactionsResponse(
    @SerializedName("pageTotal")
    var pageTotal: Int?,
    @SerializedName("pageNo")
    var pageNo: Int?,
    @SerializedName("pageSize")
    var pageSize: Int?,
    @SerializedName("transactions")
    var transactions: List<Transaction>?
)
