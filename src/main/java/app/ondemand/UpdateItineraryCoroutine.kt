package app.ondemand

import app.meep.domain.models.coordinate.Coordinate
import java.util.LinkedHashSet
import map.MapMarker
import map.MapPolyline

internal suspend fun TripTrackingViewModel.updateItinerary(
    coordinate: Coordinate,
    markers: Set<MapMarker>,
    polylines: Set<MapPolyline>,
    polygons: LinkedHashSet<Any>
) {
    // Replaces the map's center and all three shape sets in one state update, so no partial
    // itinerary is shown.
    updateMapState { state ->
        state.copy(
            defaultCenter = coordinate,
            marker = markers,
            polylines = polylines,
            polygons = polygons
        )
    }
}
