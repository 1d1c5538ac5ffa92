package app.crypto

import app.crypto.cipher.CipherType
import app.crypto.encoding.EncodingType

@Suppress("UNUSED")
class CryptoConfig {
    companion object {
        private val instance: CryptoConfig? = null
        /**
         * Shared defaults: AES in GCM mode, Base64 text encoding.
         */
        val defaultCipher = CipherType.AES_256_GCM_NO_PADDING
        val defaultEncoding = EncodingType.BASE64
    }
}
