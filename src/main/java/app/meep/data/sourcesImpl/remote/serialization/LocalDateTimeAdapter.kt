/*
 * Moshi adapter mapping LocalDateTime to and from ISO-8601 strings without offset; toString omits
 * seconds when seconds and fraction are zero.
 */
package app.meep.data.sourcesImpl.remote.serialization

import java.time.LocalDateTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value)

    @ToJson
    fun toJson(localDateTime: LocalDateTime) = localDateTime.toString()
}
