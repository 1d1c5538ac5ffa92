/*
 * Formats and parses date-times from pattern strings with ThreeTenBP, returning null rather than
 * throwing. convertDateFormat chains parseDateTime into formatDateTime.
 */
package app.util

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Suppress("UNUSED")
object DateUtils {

    fun formatDateTime(localDateTime: LocalDateTime?, format: String): String? {
        return localDateTime?.format(DateTimeFormatter.ofPattern(format))
    }

    fun parseDateTime(text: CharSequence?, format: String): LocalDateTime? {
        return try {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format)
            // parseBest tries LocalDateTime first and falls back to LocalDate, so a date-only
            // pattern gives midnight of the parsed day.
            formatter.parseBest(text, LocalDateTime.FROM, LocalDate.FROM).let { it as? LocalDateTime ?: LocalDate.from(it).atStartOfDay() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun convertDateFormat(text: CharSequence?, fromFormat: String, toFormat: String): String? {
        return try {
            formatDateTime(parseDateTime(text, fromFormat), toFormat)
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse errors already come back as null from parseDateTime, so this catch is reached
            // only while formatting, for example with an invalid toFormat. It then returns the
            // input text, or empty for null.
            text?.toString() ?: ""
        }
    }
}
