/*
 * Describes a service window from start to end with a fixed headway.
 */
package app.meep.domain.models.timetable

import java.time.LocalTime

data class TimetableFrequency(
    val end: LocalTime,
    val headway: Long,
    val isStartAfterMidnight: Boolean,
    val start: LocalTime
)
