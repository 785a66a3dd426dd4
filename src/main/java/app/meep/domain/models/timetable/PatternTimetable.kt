/*
 * Pairs one pattern with its per-weekday service, as frequency windows, fixed times, or neither,
 * since both maps are nullable.
 */
package app.meep.domain.models.timetable

import app.meep.domain.models.stop.Pattern
import java.time.DayOfWeek

data class PatternTimetable(
    val pattern: Pattern,
    val frequenciesPerDayOfWeek: Map<DayOfWeek, Set<TimetableFrequency>>?,
    val timesPerDayOfWeek: Map<DayOfWeek, Set<TimetableTime>>?
)
