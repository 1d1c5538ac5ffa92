package app.crypto

import app.crypto.cipher.CipherType
import app.crypto.encoding.EncodingType
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@Suppress("UNUSED")
class CryptoConfig {
    companion object {
        val instance: CryptoConfig = CryptoConfig()
        /**
         * Shared defaults: AES in GCM mode, Base64 text encoding.
         */
        val defaultCipher = CipherType.AES_256_GCM_NO_PADDING
        val defaultEncoding = EncodingType.BASE64

        const val hmacAlgorithm = "HmacSHA256"
    }

    /**
     * HmacSHA256 of data under key, as lowercase hex (the form the X-BBQ-SIGNATURE header
     * carries, whatever the encoding asked for); null when the MAC cannot be computed.
     */
    fun hashingHmac(key: String, data: String, encoding: EncodingType): String? {
        return try {
            val mac = Mac.getInstance(hmacAlgorithm)
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), hmacAlgorithm))
            mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
