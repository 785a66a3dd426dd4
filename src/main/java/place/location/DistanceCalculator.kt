package place.location

import app.meep.domain.models.coordinate.Coordinate
import geo.CoordinateUtils

/**
 * Computes distance from the live position, with origin as the fixed fallback.
 */
class DistanceCalculator(
    val origin: Coordinate,
    val fallbackSource: PlaceSourceWrapper,
    val calculator: CoordinateUtils
) {

    // Measures from the current coordinate, or from origin when none is known.
    suspend fun distanceTo(other: Coordinate): Double =
        calculator.distance(fallbackSource.placeSource.fetchCoordinate() ?: origin, other)

}
