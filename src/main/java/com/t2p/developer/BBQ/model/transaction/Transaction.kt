package com.t2p.developer.BBQ.model.transaction

import b0.b.a.g_2
import g.f.d.w.b

/**
 * Every field is nullable. A null subTransactions is not the same as an empty list.
 */
data class Transaction(
    @b("transactionId")
    val transactionId: Long?,
    @b("transactionLabel")
    val transactionLabel: String?,
    @b("transactionType")
    val transactionType: String?,
    @b("brandId")
    val brandId: Int?,
    @b("brandName")
    val brandName: String?,
    @b("totalAmount")
    val totalAmount: Long?,
    @b("points")
    val points: Long?,
    @b("dateTime")
    val dateTime: g_2?,
    @b("subTransactions")
    val subTransactions: List<SubTransaction>?
)
