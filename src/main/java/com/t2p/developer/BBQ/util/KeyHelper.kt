/*
 * Loads the native api-lib library on first use of the object, then exposes two native key
 * getters.
 */
package com.t2p.developer.BBQ.util

object KeyHelper {

    init {
        System.loadLibrary("api-lib")
    }

    external fun getApiKey(): String

    external fun getSecretKey(): String
}
