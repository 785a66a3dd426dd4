/*
 * Holds one pattern's timetable as read from JSON: a required day-letter string and pattern, plus
 * optional frequency and time lists.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import app.meep.data.sourcesImpl.remote.models.stop.NetworkPattern
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPatternTimetable(
    val coveredWeekDays: String,
    val frequencies: List<NetworkTimetableFrequency>?,
    val pattern: NetworkPattern,
    val times: List<NetworkTimetableTime>?
)
