package app.meep.remote.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import logging.Logger

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        // Falls back to an offset without colon, then to a value without any zone
        return try {
            OffsetDateTime.parse(value)
        } catch (iae: Exception) {
            try {
                // Pattern Z accepts offsets like +0100, which the default ISO parse rejects.
                OffsetDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            } catch (iae2: Exception) {
                Logger.instance.log("Bad date format from backend")
                // Assumes UTC for a value with no zone; if this also fails the exception
                // propagates.
                OffsetDateTime.parse("${value}Z")
            }
        }
    }

    @ToJson
    fun toJson(offsetDateTime: OffsetDateTime): String {
        // Always writes a three-digit millisecond fraction, keeping the time's own milliseconds.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(offsetDateTime)
    }
}
