/*
 * Bundles pattern timetables grouped by route with a start and end instant and the weekdays
 * covered overall.
 */
package app.meep.domain.models.timetable

import app.meep.domain.models.transit.RouteId
import java.time.DayOfWeek
import java.time.OffsetDateTime

data class VeldaDorInfo(
    val endTime: OffsetDateTime,
    val startTime: OffsetDateTime,
    val overallCoveredDays: Set<DayOfWeek>,
    val routeTimetables: Map<RouteId, Set<PatternTimetable>>
)
