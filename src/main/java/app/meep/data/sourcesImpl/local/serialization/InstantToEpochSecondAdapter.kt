/*
 * Moshi adapter that stores an Instant as whole epoch seconds, so any sub-second part is dropped
 * on write.
 */
package app.meep.data.sourcesImpl.local.serialization

import java.time.Instant
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
object InstantToEpochSecondAdapter {
    @FromJson
    fun fromJson(value: Long): Instant = Instant.ofEpochSecond(value)

    @ToJson
    fun toJson(instant: Instant) = instant.epochSecond
}
