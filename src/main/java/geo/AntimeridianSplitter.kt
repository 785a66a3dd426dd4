package geo

import app.meep.domain.models.coordinate.Coordinate
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The points of a curved line from [start] to [end]: an arc of a circle whose centre lies off the
 * midpoint of the two, to one side of the straight heading (spherical Earth, headings in degrees).
 */
class AntimeridianSplitter(val start: Coordinate, val end: Coordinate) {

    /** One arc: its centre [start], its radius [end] in metres, the heading of its first point [base], and the step. */
    data class Candidate(val start: Coordinate, val end: Double, val base: Double, val step: Double)

    /** How many points the arc has between the exact start and end. */
    val steps = 100

    private val distance = CoordinateUtils().distance(start, end)
    private val heading = heading(start, end)

    /** The arc whose centre lies [sideAngle] degrees (90 or -90) off the straight heading at the midpoint. */
    fun candidate(sideAngle: Double): Candidate {
        val mid = offset(start, distance * 0.5, heading)
        val x = (1 - CURVATURE * CURVATURE) * distance * 0.5 / (2 * CURVATURE)
        val radius = (1 + CURVATURE * CURVATURE) * distance * 0.5 / (2 * CURVATURE)
        val centre = offset(mid, x, heading + sideAngle)
        val from = heading(centre, start)
        val to = heading(centre, end)
        return Candidate(start = centre, end = radius, base = from, step = (to - from) / steps)
    }

    /** The point [radius] metres from [centre] at [headingDegrees]. */
    fun pointAt(centre: Coordinate, radius: Double, headingDegrees: Double): Coordinate =
        offset(centre, radius, headingDegrees)

    private fun heading(from: Coordinate, to: Coordinate): Double {
        val lat1 = Math.toRadians(from.lat)
        val lat2 = Math.toRadians(to.lat)
        val dLon = Math.toRadians(to.lon - from.lon)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return Math.toDegrees(atan2(y, x))
    }

    private fun offset(from: Coordinate, metres: Double, headingDegrees: Double): Coordinate {
        val d = metres / EARTH_RADIUS_METERS
        val h = Math.toRadians(headingDegrees)
        val lat1 = Math.toRadians(from.lat)
        val lon1 = Math.toRadians(from.lon)
        val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(h))
        val lon2 = lon1 + atan2(sin(h) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))
        // Longitude is wrapped back into -180..180 so a line across the antimeridian stays continuous.
        val lon = (Math.toDegrees(lon2) + 540.0) % 360.0 - 180.0
        return Coordinate(Math.toDegrees(lat2), lon)
    }

    private companion object {
        const val EARTH_RADIUS_METERS = 6_371_000.0
        const val CURVATURE = 0.5
    }
}
