package app.meep.data.sourcesImpl.local.serialization

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi finds these methods through their annotations, so nothing calls them directly.
 */
@Suppress("unused")
object LocalDateTimeToEpochSecondAdapter {
    @FromJson
    fun fromJson(value: Long): LocalDateTime {
        // Converts the epoch seconds as UTC, so the same number gives the same wall-clock time on
        // every device.
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(value), ZoneOffset.UTC)
    }

    @ToJson
    fun toJson(localDateTime: LocalDateTime): Long {
        // Reads the wall-clock value as if it were UTC.
        return localDateTime.toInstant(ZoneOffset.UTC).epochSecond
    }
}
