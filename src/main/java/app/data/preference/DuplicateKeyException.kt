/*
 * Thrown when one full preference key is written with two different stored types.
 */
package app.data.preference

class DuplicateKeyException(key: String) : java.lang.Exception("Duplicated preference key on $key")
