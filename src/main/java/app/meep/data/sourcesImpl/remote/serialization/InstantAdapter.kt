/*
 * Moshi adapter converting Instant to and from JSON strings: reading accepts ISO-8601 instants,
 * and writing always emits UTC with exactly three fractional digits.
 */
package app.meep.data.sourcesImpl.remote.serialization

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class InstantAdapter {
    @FromJson
    fun fromJson(value: String): Instant = Instant.parse(value)

    @ToJson
    fun toJson(instant: Instant): String {
        // The zone is required because an Instant has no calendar fields of its own; SSS
        // truncates, so sub-millisecond digits are dropped.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneId.from(ZoneOffset.UTC))
        return formatter.format(instant)
    }
}
