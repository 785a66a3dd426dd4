/*
 * Converts Maps LatLng values to domain Coordinate values and back, field for field.
 */
package app.geo

import app.meep.domain.models.coordinate.Coordinate
import com.google.android.gms.maps.model.LatLng

fun LatLng.toCoordinate() = Coordinate(
    lat = latitude,
    lon = longitude
)

fun Coordinate.toLatLng() = LatLng(lat, lon)
