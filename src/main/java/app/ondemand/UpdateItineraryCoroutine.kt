/*
 * Replaces the map state's default center and its markers, polylines and polygons with the given
 * ones in a single update.
 */
package app.ondemand

import app.meep.domain.models.coordinate.Coordinate
import java.util.LinkedHashSet
import map.MapMarker
import map.MapPolyline
import map.MapPolygon

internal suspend fun TripTrackingViewModel.updateItinerary(
    coordinate: Coordinate,
    markers: Set<MapMarker>,
    polylines: Set<MapPolyline>,
    polygons: Set<MapPolygon>
) {
    // Copying the current state keeps every other map state field as it was.
    updateMapState { state ->
        state.copy(
            defaultCenter = coordinate,
            markers = markers,
            polylines = polylines,
            polygons = polygons
        )
    }
}
