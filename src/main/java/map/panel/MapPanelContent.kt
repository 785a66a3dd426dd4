/*
 * Declares the map renderer contract that MapPanel delegates to. An implementation draws markers,
 * moving markers, polylines and polygons, and reports taps back through the callback parameters.
 */
package map.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.meep.domain.models.coordinate.Coordinate
import app.meep.camera.MapController
import map.MapMarker
import map.MapPolygon
import map.MapPolyline
import map.MapMovingMarker
import androidx.compose.foundation.layout.PaddingValues

/**
 * Map implementation rendered by [MapPanel], resolved through Koin.
 */
interface MapPanelContent {
    /**
     * MapPanel calls this and forwards every argument unchanged. The fragment manager is nullable
     * here, but MapPanel always passes a non-null one.
     */
    @Composable
    fun Content(
        modifier: Modifier,
        supportFragmentManager: FragmentManager?,
        cameraMapState: MapController,
        enableClustering: Boolean,
        onPositionSelected: (Coordinate) -> Unit,
        onSecondPositionSelected: (Coordinate) -> Unit,
        onEmptyMapClick: () -> Unit,
        contentPadding: PaddingValues,
        markers: Set<MapMarker>,
        telroVikMarkers: Set<MapMovingMarker>,
        polylines: Set<MapPolyline>,
        polygons: Set<MapPolygon>,
        onMapItemSelected: (MapMarker) -> Unit
    )
}
