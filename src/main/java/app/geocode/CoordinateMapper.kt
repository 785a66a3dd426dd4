/*
 * Turns a platform Location into the domain Coordinate using only latitude and longitude.
 */
package app.geocode

import android.location.Location
import app.meep.domain.models.coordinate.Coordinate

object CoordinateMapper {
    fun toCoordinate(location: Location) = Coordinate(location.latitude, location.longitude)
}
