/*
 * JSON model that pairs one pattern with its stop times, which may be null.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPatternStopTimes(
    val pattern: NetworkPattern,
    val times: List<NetworkStopTime>?,
)
