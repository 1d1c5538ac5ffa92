package com.t2p.developer.BBQ.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in session; Gson fills it from LoginResponse (same field names).
 */
@Entity(tableName = "Session")
data class Session(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val accessToken: String? = null,
    val isFacebookMapping: Boolean? = null,
    val serverTime: Long? = null
)
