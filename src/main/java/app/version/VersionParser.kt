/*
 * Splits version strings on hyphens and pulls out a pre-release tag and its number.
 */
package app.version

object VersionParser {
    fun getMajor(value: String): String {
        return value.split("-")[0]
    }
    fun getMinor(value: String): String {
        // Throws IndexOutOfBoundsException when the value has no hyphen.
        return value.split("-")[1]
    }
    fun getPreRelease(value: String?): String {
        // For beta12, this returns beta and getPreReleaseNumber returns 12; with no match, they
        // return "" and 0.
        return "(^alpha|^a|^beta|^b|^sit|^s|^rc)(?=[0-9]+)".toRegex().find(value?:"")?.value ?: ""
    }
    fun getPreReleaseNumber(value: String?): Int {
        return "(?<=(^alpha|^a|^beta|^b|^sit|^s|^rc))([0-9]+)".toRegex()
            .find(value?:"")?.value?.toIntOrNull() ?: 0
    }
}
