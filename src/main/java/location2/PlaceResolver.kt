/*
 * Turns a coordinate into a label for an origin, destination or stop, each taking a fallback
 * string, or into a Place.
 */
package location2

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate

interface PlaceResolver {

    fun resolveOrigin(location: Coordinate, fallback: String): String

    fun resolveDestination(location: Coordinate, fallback: String): String

    fun resolveStop(location: Coordinate, fallback: String): String

    fun resolvePlace(location: Coordinate, fallback: String, detailed: Boolean): Place
}
