/*
 * Holds one minute-based rate step decoded from JSON; its end may be absent.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntervalByMinutes(
    val start: Long,
    val end: Long?,
    val interval: Long,
    val rate: Double,
)
