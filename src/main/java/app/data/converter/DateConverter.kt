/*
 * Converts between strings and threetenbp LocalDate or LocalDateTime values with fixed yyyy-MM-dd
 * and yyyy-MM-dd HH:mm:ss patterns. Each call builds a fresh formatter, and the class keeps no
 * state.
 */
package app.data.converter

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateConverter {

    fun parseDate(input: String?): LocalDate? {
        return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // The whole text must match the pattern, so a string with a trailing time part fails.
            // Any failure, a null input included, is printed and returned as null.
            formatter.parse(input, LocalDate::from)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseDateTime(input: String?): LocalDateTime? {
        return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            formatter.parse(input, LocalDateTime::from)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun formatDate(date: LocalDate?): String? {
        return date?.let {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            formatter.format(it)
        }
    }

    /**
     * Unlike formatDate, a null input gives an empty string here rather than null.
     */
    fun formatDateTime(dateTime: LocalDateTime?): String {
        return dateTime?.let {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            formatter.format(it)
        } ?: ""
    }
}
