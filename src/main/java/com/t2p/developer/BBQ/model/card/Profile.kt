/*
 * Holds a member's profile fields mapped to JSON keys by Gson; the name parts are private and come
 * out only joined through fullName.
 */
package com.t2p.developer.BBQ.model.card

import com.google.gson.annotations.SerializedName
import com.t2p.developer.BBQ.model.Transformable

data class Profile(
        @SerializedName("firstName") private val firstName: String?,
        @SerializedName("lastName")  private val lastName: String?,
        @SerializedName("birthDate") val birthDate: String?,
        @SerializedName("phone")     val phone: String?,
        @SerializedName("email")        var email: String?
) : Transformable {
    /**
     * A null part prints as null, as in Card.fullName.
     */
    val fullName: String
        get() = "$firstName $lastName"
}
