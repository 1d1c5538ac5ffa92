/*
 * Records one brand transaction as a Room row in table Transaction, parsed by Gson, with its
 * label, type, amount, points, time and per-promotion SubTransaction list.
 */
package com.t2p.developer.BBQ.model.transaction

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import com.google.gson.annotations.SerializedName

/**
 * subTransactions is a List, which Room cannot store as a column without a TypeConverter.
 */
@Entity(tableName = "Transaction")
data class Transaction(
    @PrimaryKey @SerializedName("transactionId")
    val transactionId: Long?,
    @SerializedName("transactionLabel")
    val transactionLabel: String?,
    @SerializedName("transactionType")
    val transactionType: String?,
    @SerializedName("brandId")
    val brandId: Int?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("totalAmount")
    val totalAmount: Long?,
    @SerializedName("points")
    val points: Long?,
    @SerializedName("dateTime")
    val dateTime: LocalDateTime?,
    @SerializedName("subTransactions")
    val subTransactions: List<SubTransaction>?
)
