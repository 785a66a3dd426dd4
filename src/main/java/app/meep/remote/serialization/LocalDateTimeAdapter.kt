/*
 * Moshi adapter that maps zone-less ISO-8601 date-time strings to LocalDateTime and back.
 */
package app.meep.remote.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        return LocalDateTime.parse(value)
    }
    @ToJson
    fun toJson(localDateTime: LocalDateTime): String {
        // toString leaves out zero seconds, so midnight is written as T00:00.
        return localDateTime.toString()
    }
}
