/*
 * Moshi adapter for Instant that reads any ISO-8601 instant text and always writes UTC with
 * exactly three fractional digits.
 */
package app.meep.remote.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class InstantAdapter {
    @FromJson
    fun fromJson(value: String): Instant {
        return Instant.parse(value)
    }

    @ToJson
    fun toJson(instant: Instant): String {
        // The UTC zone is required because an Instant has no calendar fields, so formatting it
        // without a zone throws.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneId.from(ZoneOffset.UTC))
            .format(instant)
    }
}
