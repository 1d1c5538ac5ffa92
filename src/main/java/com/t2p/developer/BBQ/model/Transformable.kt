package com.t2p.developer.BBQ.model

import com.google.gson.Gson

/**
 * A model that can be turned into another model with the same field names.
 */
interface Transformable {

    /**
     * Converts through a Gson round trip; gives null when that fails.
     */
    fun <T> convertTo(cls: Class<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(this), cls)
        } catch (e: Exception) {
            null
        }
    }
}
