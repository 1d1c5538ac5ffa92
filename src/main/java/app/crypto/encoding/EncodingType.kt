/*
 * Enumerates output encodings; BASE64 is the only entry.
 */
package app.crypto.encoding

@Suppress("UNUSED")
enum class EncodingType {
    BASE64
}
