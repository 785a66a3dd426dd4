package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonClass

/**
 * Both fields are required; parsing fails if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class NetworkVeldaDorResponse(
    val timetable: NetworkVeldaDor,
    val timetableCoveredDays: NetworkTimetableCoveredDays
)
