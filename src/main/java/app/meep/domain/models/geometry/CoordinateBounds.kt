/*
 * Describes a rectangular map area by its upper-right and lower-left corners and derives its
 * midpoint.
 */
package app.meep.domain.models.geometry

import app.meep.domain.models.coordinate.Coordinate

data class CoordinateBounds(val upperRight: Coordinate, val lowerLeft: Coordinate) {
    /**
     * Averages each axis: corners (10, 20) and (0, 0) give center (5, 10).
     */
    val center: Coordinate
        get() = Coordinate((upperRight.lat + lowerLeft.lat) / 2, (upperRight.lon + lowerLeft.lon) / 2)


    companion object {
        // Both corners use Coordinate.empty.
        val Empty = CoordinateBounds(Coordinate.empty, Coordinate.empty)
    }
}
