/*
 * Holds one loyalty card record whose fields Gson maps to the JSON keys named in SerializedName,
 * every field nullable and null by default. Three computed properties derive display and status
 * values from the raw fields. lastName stays private and reaches callers only through fullName,
 * and email is the one mutable field.
 */
package com.t2p.developer.BBQ.model.card

import com.google.gson.annotations.SerializedName
import com.t2p.developer.BBQ.model.Transformable

data class Card(
        @SerializedName("cardNo")             val cardNo: String? = null,
        @SerializedName("firstName")          val firstName: String? = null,
        @SerializedName("lastName")           private val lastName: String? = null,
        @SerializedName("birthDate")          private val birthDate: String? = null,
        @SerializedName("phone")              private val phone: String? = null,
        @SerializedName("email")              var email: String? = null,
        @SerializedName("cardImage")          val cardImage: String? = null,
        @SerializedName("cardClass")          private val cardClass: String? = null,
        @SerializedName("pointsTotal")        val pointsTotal: Long? = null,
        @SerializedName("pointsExpired")      val pointsExpired: Long? = null,
        @SerializedName("pointsExpiredDate")  val pointsExpiredDate: String? = null,
        @SerializedName("accumulateSpending") val accumulateSpending: Long? = null,
        @SerializedName("nextLevelCardImage") val nextLevelCardImage: String? = null,
        @SerializedName("nextSpending")       val nextSpending: Long? = null,
        @SerializedName("isMaxLevel")         val isMaxLevel: Boolean? = null,
        @SerializedName("maxSpending")        val maxSpending: Long? = null,
        @SerializedName("nextCardClass")      val nextCardClass: String? = null,
        @SerializedName("privilegeCount")     val privilegeCount: Int? = null,
        @SerializedName("token")              val token: String? = null
) : Transformable {

    // Prepends the fixed 8800 to cardNo; a null cardNo yields "8800null", since Kotlin string
    // templates print null as the text null.
    val prefixedCardNo: String
        get() = "8800$cardNo"

    // Joins first and last name with one space; a null part prints as null, e.g. "Ann null".
    val fullName: String
        get() = "$firstName $lastName"

    // True only when isMaxLevel is exactly true and spending has reached maxSpending, with nulls
    // counted as 0; e.g. spending 500 against max 1000 gives false, and a null maxSpending lets
    // any spending of 0 or more pass.
    val isMaxLevelReached : Boolean
        get() = this.isMaxLevel == true && (this.accumulateSpending ?: 0L) >= (this.maxSpending ?: 0L)
}
