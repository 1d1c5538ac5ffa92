/*
 * Holds the API key and secret key, each read once from KeyHelper into static fields.
 */
package app.api

import com.t2p.developer.BBQ.util.KeyHelper

class ApiKeys {
    companion object {
        @JvmField
        val apiKey: String = KeyHelper.getApiKey()

        @JvmField
        val secretKey: String = KeyHelper.getSecretKey()
    }
}
