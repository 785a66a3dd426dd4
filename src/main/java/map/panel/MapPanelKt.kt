/*
 * Provides a composable map entry point that fills in empty defaults and forwards everything to a
 * MapPanelContent implementation resolved through Koin.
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
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.PaddingValues

/**
 * Only fragmentManager, cameraMapState, enableClustering and contentPadding lack defaults. Item
 * sets default to empty and callbacks to no-ops. Passing mapPanelContent explicitly skips the
 * koinInject lookup.
 */
@Composable
fun MapPanel(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    cameraMapState: MapController,
    enableClustering: Boolean,
    onPositionSelected: (Coordinate) -> Unit = {},
    onSecondPositionSelected: (Coordinate) -> Unit = {},
    onEmptyMapClick: () -> Unit = {},
    contentPadding: PaddingValues,
    markers: Set<MapMarker> = emptySet(),
    telroVikMarkers: Set<MapMovingMarker> = emptySet(),
    polylines: Set<MapPolyline> = emptySet(),
    polygons: Set<MapPolygon> = emptySet(),
    onMapItemSelected: (MapMarker) -> Unit = {},
    mapPanelContent: MapPanelContent = koinInject(),
) {
    // fragmentManager becomes supportFragmentManager on the way through. No argument is changed or
    // filtered here.
    mapPanelContent.Content(
        modifier = modifier,
        supportFragmentManager = fragmentManager,
        cameraMapState = cameraMapState,
        enableClustering = enableClustering,
        onPositionSelected = onPositionSelected,
        onSecondPositionSelected = onSecondPositionSelected,
        onEmptyMapClick = onEmptyMapClick,
        contentPadding = contentPadding,
        markers = markers,
        telroVikMarkers = telroVikMarkers,
        polylines = polylines,
        polygons = polygons,
        onMapItemSelected = onMapItemSelected
    )
}
