/*
 * Groups pattern timetables by direction under the JSON keys INBOUND, OUTBOUND and UNKNOWN; each
 * list may be absent or null.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVeldaDor(
    @Json(name = "INBOUND")
    val inbound: List<NetworkPatternTimetable>?,
    @Json(name = "OUTBOUND")
    val outbound: List<NetworkPatternTimetable>?,
    @Json(name = "UNKNOWN")
    val unknown: List<NetworkPatternTimetable>?
)
