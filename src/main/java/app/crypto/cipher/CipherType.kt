/*
 * Enumerates cipher choices as algorithm, mode and padding plus an IV length in bytes, null for
 * the RSA entries; toString joins the first three as in AES/GCM/NoPadding.
 */
package app.crypto.cipher

@Suppress("UNUSED")
enum class CipherType(val algorithm: String, val mode: String, val padding: String, val ivSize: Int?) {
    AES_256_GCM_NO_PADDING("AES", "GCM", "NoPadding", 12),
    AES_256_CBC_PKCS7PADDING("AES", "CBC", "PKCS7Padding", 16),
    RSA_ECB_NO_PADDING("RSA", "ECB", "NoPadding", null),
    RSA_ECB_NO_PKCS1PADDING("RSA", "ECB", "PKCS1Padding", null);

    override fun toString(): String {
        return "$algorithm/$mode/$padding"
    }
}
