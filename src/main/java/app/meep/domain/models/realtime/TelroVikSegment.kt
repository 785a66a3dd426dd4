/*
 * Describes one segment by its start coordinate, interpolated coordinates, length, bearing and
 * delay in milliseconds per meter; all fields are non-null.
 */
package app.meep.domain.models.realtime

import app.meep.domain.models.coordinate.Coordinate

data class TelroVikSegment(
    val id: Int,
    val startCoordinate: Coordinate,
    val interpolatedCoordinates: List<Coordinate>,
    val length: Double,
    val bearing: Double,
    val delayInMillisPerMeter: Long
)
