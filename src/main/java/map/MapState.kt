/*
 * Immutable snapshot of a map's default camera, its markers, polylines and polygons, and the
 * selected marker, if any.
 */
package map

import app.meep.domain.models.coordinate.Coordinate

data class MapState(
    val defaultCenter: Coordinate,
    val defaultZoom: Float,
    val markers: Set<MapMarker>,
    val polylines: Set<MapPolyline>,
    val polygons: Set<MapPolygon>,
    val selectedMarker: MapMarker?
)
