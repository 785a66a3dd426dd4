/*
 * Carries a timetable's analysis time window and its covered weekdays, as parsed from network
 * JSON.
 */
package app.meep.data.sourcesImpl.remote.models.timetable

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi generates this class's adapter, but parsing the OffsetDateTime fields needs a separately
 * registered adapter.
 */
@JsonClass(generateAdapter = true)
data class NetworkTimetableCoveredDays(
    val analysisEndTime: OffsetDateTime,
    val analysisStartTime: OffsetDateTime,
    val coveredWeekDays: String,
)
