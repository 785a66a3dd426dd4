/*
 * A line pattern with its ordered stops, each paired with a time, plus its trips.
 */
package app.meep.domain.models.stop

import java.time.OffsetDateTime

data class LinePatternWithStopTime(
    val patternId: String,
    val name: String?,
    val stopsWithTimes: List<Pair<Stop, OffsetDateTime>>,
    val polyline: Polyline?,
    val trips: List<LinePatternTrip>,
)
