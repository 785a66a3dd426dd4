/*
 * Moshi adapter that reads an OffsetDateTime through up to three parsing attempts, each tried only
 * when the one before it throws. It writes values in one fixed millisecond format.
 */
package app.meep.data.sourcesImpl.local.serialization

import app.logging.AppLogger
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.milliseconds
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime = try {
        OffsetDateTime.parse(value)
    } catch (e: Exception) {
        try {
            // Accepts offsets without a colon, such as "T10:15:30.000+0100", which the default ISO
            // parse rejects.
            val newFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            OffsetDateTime.parse(value, newFormat)
        } catch (e: Exception) {
            // If appending Z still does not parse, that exception propagates out of fromJson.
            AppLogger.log("Bad date format from backend")
            // Default to UTC
            OffsetDateTime.parse("${value}Z")
        }
    }

    /**
     * Always writes three fraction digits and a colon offset, for example +01:00, or Z for a zero
     * offset.
     */
    @ToJson
    fun toJson(offsetDateTime: OffsetDateTime) =
        DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSXXXXX").format(offsetDateTime)
}
