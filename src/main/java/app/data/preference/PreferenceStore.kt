/*
 * Persists one value of type T as JSON in a private SharedPreferences file under a fixed key, and
 * reads it back with Gson using either a Class or a reflected Type. put serializes the value and
 * hands the string to write. get parses the string and falls back to default on missing or
 * malformed data. clear writes null. Before applying any edit, write checks the process-wide
 * TypeCache so that each full key keeps a single stored type.
 */
package app.data.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.t2p.developer.BBQ.data.gson.LocalDateAdapter
import com.t2p.developer.BBQ.data.gson.LocalDateTimeAdapter
import java.lang.reflect.Type
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Writes and reads the threetenbp dates through the same adapters as the API client.
 */
private val dateGson: Gson = GsonBuilder()
    .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter)
    .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter)
    .create()

abstract class PreferenceStore<T> {
    // Exactly one of valueClass and valueType is set, depending on which constructor ran.
    var valueClass: Class<T>? = null
    var valueType: Type? = null

    // Null when no context is given; every read then yields default and every write does nothing.
    val preferences: SharedPreferences?

    val key: String

    constructor(context: Context?, prefName: String, prefKey: String, classOfT: Class<T>) {
        key = prefKey
        preferences = context?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        this.valueClass = classOfT
    }

    constructor(context: Context?, prefName: String, prefKey: String, typeOfT: Type) {
        key = prefKey
        preferences = context?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        this.valueType = typeOfT
    }

    open val default: T?
        get() = null

    open fun put(value: T?) {
        // A null value is ignored, so call clear to remove a stored entry.
        if (value == null) return

        // Serializes with the value's runtime class rather than the declared type.
        val json = dateGson.toJson(value, value.javaClass)
        write(json, null)
    }

    open fun get(): T? {
        try {
            val json = preferences?.getString(getKey(null), null)
            val stored: T? = dateGson.fromJson(json, this.valueClass ?: valueType)
            // A missing key gives a null string, Gson parses that to null, and the method returns
            // default.
            if (stored == null) return default
            else return stored
        } catch (e: Exception) {
            // Malformed JSON is erased so that the next read does not fail the same way again.
            if (e is JsonSyntaxException || e is JsonParseException) {
                clear()
            }
            return default
        }
    }

    open fun clear() {
        write(null, null)
    }

    fun getKey(key: String?): String {
        // For example, key "cache_cards" with suffix "last_refresh" gives
        // "cache_cards_last_refresh", while a null or empty suffix gives "cache_cards".
        return this.key + ((if (key != null && key.isNotEmpty()) "_$key" else ""))
    }

    fun write(value: String?, key: String?) {
        try {
            preferences?.let { preferences ->
                val editor = preferences.edit()

                val finalKey = getKey(key)
                val finalType = valueType ?: valueClass

                // A key may only ever be used for one stored type
                TypeCache.none.let {
                    // The let block runs with a null receiver. Types are compared with equals, so
                    // one key used with both a Class and a TypeToken type counts as a conflict.
                    val existingType = TypeCache.entries[finalKey]
                    if (existingType != null && existingType != finalType) {
                        throw DuplicateKeyException(finalKey)
                    }
                    // The type is recorded on the first write to a key, including a write made by
                    // clear.
                    if (finalType != null) TypeCache.entries[finalKey] = finalType
                }

                // Writing a null string removes the entry from SharedPreferences.
                editor.putString(getKey(key), value)
                editor.apply()
            }
        } catch (e: Exception) {
            // A DuplicateKeyException thrown above ends up here, so the conflicting write is
            // skipped and only logged.
            e.printStackTrace()
        }
    }
}
