/*
 * JSON model pairing one parsed pattern with its stop times, where the times list may be null.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPatternStopTimes(
    val pattern: NetworkPattern,

    val times: List<NetworkStopTime>?,
)
