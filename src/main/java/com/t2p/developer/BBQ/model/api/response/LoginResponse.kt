/*
 * Holds a login reply: access token, Facebook mapping flag, the user's cards and server time,
 * typed as Transformable.
 */
package com.t2p.developer.BBQ.model.api.response

import com.google.gson.annotations.SerializedName
import com.t2p.developer.BBQ.model.Transformable
import com.t2p.developer.BBQ.model.card.Card

/**
 * Every field is nullable despite its default, so callers must still handle null.
 */
data class LoginResponse(
    @SerializedName("accessToken")
    val accessToken: String? = "",
    @SerializedName("isFacebookMapping")
    val isFacebookMapping: Boolean? = false,
    @SerializedName("cards")
    val cards: List<Card>? = emptyList(),
    @SerializedName("serverTime")
    val serverTime: Long? = 0
) : Transformable
