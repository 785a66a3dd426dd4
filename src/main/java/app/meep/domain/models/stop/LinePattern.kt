/*
 * Describes one line pattern: its ordered stops, optional polyline shape and trips.
 */
package app.meep.domain.models.stop

data class LinePattern(
    val patternId: String,
    val shortName: String?,
    val longName: String?,
    val stops: List<Stop>,
    val polyline: Polyline?,
    val trips: List<LinePatternTrip>
)
