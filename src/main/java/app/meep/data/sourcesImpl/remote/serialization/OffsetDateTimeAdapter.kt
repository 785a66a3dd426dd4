/*
 * Moshi adapter for OffsetDateTime that reads timestamps through three parsing attempts of
 * decreasing strictness and writes them with millisecond precision and an explicit offset.
 */
package app.meep.data.sourcesImpl.remote.serialization

import app.logging.AppLogger
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.milliseconds
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        return try {
            // First attempt expects standard ISO-8601 with a colon-separated offset or Z.
            OffsetDateTime.parse(value)
        } catch (e: Exception) {
            try {
                // Second attempt accepts a numeric offset without a colon, such as +0100, and
                // requires exactly three fraction digits.
                val dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                return OffsetDateTime.parse(value, dateTimeFormat)
            } catch (e: Exception) {
                AppLogger.info("Bad date format from backend")
                // Last resort treats a value lacking any offset as UTC by appending Z; if this
                // also fails, the exception propagates.
                return OffsetDateTime.parse("${value}Z")
            }
        }
    }

    @ToJson
    fun toJson(offsetDateTime: OffsetDateTime): String {
        // Truncates the sub-second part to whole milliseconds; seconds and a three-digit fraction
        // are always written, as withNano(1 ms) made toString do
        val truncatedToMillisecond =
            offsetDateTime.truncatedTo(ChronoUnit.MILLIS)
        // XXX writes Z for a zero offset and a colon-separated form such as +01:00 otherwise.
        return truncatedToMillisecond.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
    }
}
