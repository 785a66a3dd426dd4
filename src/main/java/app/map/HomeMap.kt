package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.mapstate.MapViewState
import app.meep.domain.models.coordinate.Coordinate
import map.MapMarker
import map.MapMovingMarker
import map.panel.MapPanel

/**
 * The home's map: the zone's resources as markers and the realtime vehicles over the app's map panel, from the camera
 * of its view state. The panel reports no tap on a vehicle, so onTelroVikClick is not called from here.
 */
@Composable
fun HomeMap(
    fragment: FragmentManager,
    mapViewState: MapViewState,
    isSheetExpanded: Boolean,
    onMarkerClick: (MapMarker) -> Unit,
    onMapClick: (Coordinate) -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    contentPadding: PaddingValues,
    markers: Set<MapMarker>,
    welviVex: Set<MapMovingMarker>,
    onTelroVikClick: (MapMovingMarker) -> Unit,
) {
    // The map is composed: it no longer loads.
    LaunchedEffect(Unit) { onLoadingChange(false) }
    MapPanel(
        modifier = Modifier.fillMaxSize(),
        fragmentManager = fragment,
        cameraMapState = mapViewState.camera,
        enableClustering = true,
        onPositionSelected = onMapClick,
        contentPadding = contentPadding,
        markers = markers,
        telroVikMarkers = welviVex,
        onMapItemSelected = onMarkerClick,
    )
}
