package geo

import app.meep.domain.models.coordinate.Coordinate
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances between coordinates (metres, on a spherical Earth) and the points of a straight segment about a metre apart.
 */
class CoordinateUtils {

    fun distance(from: Coordinate, to: Coordinate): Double {
        val dLat = Math.toRadians(to.lat - from.lat)
        val dLon = Math.toRadians(to.lon - from.lon)
        val h = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(from.lat)) * cos(Math.toRadians(to.lat)) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h))
    }

    /** From [from] to [to], both included, one point per whole metre of the segment. */
    fun getInterpolatedCoordinates(from: Coordinate, to: Coordinate): List<Coordinate> {
        val steps = max(1, distance(from, to).toInt())
        return (0..steps).map { i ->
            val f = i.toDouble() / steps
            Coordinate(from.lat + (to.lat - from.lat) * f, from.lon + (to.lon - from.lon) * f)
        }
    }

    private companion object {
        const val EARTH_RADIUS_METERS = 6_371_000.0
    }
}
