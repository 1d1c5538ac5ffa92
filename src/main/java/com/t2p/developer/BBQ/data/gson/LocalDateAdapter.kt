/*
 * Lets Gson convert LocalDate fields through a shared DateConverter. Because this is a Kotlin
 * object, one converter instance serves every Gson setup the adapter is registered with.
 */
package com.t2p.developer.BBQ.data.gson

import app.data.converter.DateConverter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.LocalDate
import java.lang.reflect.Type

/**
 * Reads and writes LocalDate as "yyyy-MM-dd" text; unreadable text gives null.
 */
object LocalDateAdapter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    private val converter = DateConverter()

    override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // When formatDate yields null, a JSON null is written instead of a string.
        return converter.formatDate(src)?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        // A null element passes null to parseDate.
        return converter.parseDate(json?.asString)
    }
}
