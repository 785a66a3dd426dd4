/*
 * Pairs a clock time with a flag for times after midnight.
 */
package app.meep.domain.models.timetable

import java.time.LocalTime

data class TimetableTime(
    val isAfterMidnight: Boolean,
    val time: LocalTime
)
