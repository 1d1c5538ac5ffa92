/*
 * Lets Gson convert LocalDateTime fields through one shared DateConverter, held by this Kotlin
 * object for every Gson setup that registers it.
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
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Type

/**
 * Reads and writes LocalDateTime as "yyyy-MM-dd HH:mm:ss" text; unreadable text gives null.
 */
object LocalDateTimeAdapter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    private val converter = DateConverter()

    override fun serialize(src: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Null is tested before formatting, so formatDateTime is only called with a date-time. A
        // null value writes a JSON null.
        return if (src == null) JsonNull.INSTANCE else JsonPrimitive(converter.formatDateTime(src))
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime? {
        // A null element hands null to parseDateTime.
        return converter.parseDateTime(json?.asString)
    }
}
