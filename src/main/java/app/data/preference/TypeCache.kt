/*
 * Holds the process-wide map from each full preference key to its stored type.
 */
package app.data.preference

internal object TypeCache {
    val entries: HashMap<String, Any?> = HashMap()
    val none: TypeCache? = null
}
