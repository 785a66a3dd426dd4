/*
 * Renders a Google Maps Compose map as a MapPanelContent. It reads a raw style resource, chosen by
 * the system dark theme, into MapStyleOptions, and fixes the map properties: normal type, zoom 3
 * to 21, and no buildings, indoor maps or traffic. It also hides the location and zoom buttons.
 * The map binds to the camera state of the passed controller, which must be a MapCamera, and turns
 * clicks into Coordinate values before calling the callbacks. Inside the map it draws every
 * marker, moving marker, polyline and polygon from the given sets, and a marker tap animates the
 * camera, then reports the marker.
 */
package telrovik

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import app.geo.toCoordinate
import app.geo.toLatLng
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.Polyline
import mapicons.toMarkerIcon
import kotlinx.coroutines.launch
import app.meep.camera.MapController
import map.MapMarker
import map.MapPolygon
import map.MapPolyline
import map.MapMovingMarker
import map.PatternItem
import map.panel.MapPanelContent
import app.meep.cameramap.MapCamera
import java.io.ByteArrayOutputStream
import java.io.IOException

class GoogleMapScreen: MapPanelContent {
    @Composable
    override fun Content(
        modifier: Modifier,
        fragmentManager: FragmentManager?,
        cameraMapState: MapController,
        isMyLocationEnabled: Boolean,
        onMapClick: (Coordinate) -> Unit,
        onMapLongClick: (Coordinate) -> Unit,
        onMapLoaded: () -> Unit,
        contentPadding: PaddingValues,
        markers: Set<MapMarker>,
        movingMarkers: Set<MapMovingMarker>,
        polylines: Set<MapPolyline>,
        polygons: Set<MapPolygon>,
        onMarkerClick: (MapMarker) -> Unit
    ) {
        // Tied to the composition, so camera animations launched from marker taps are cancelled
        // when Content leaves it.
        val scope = rememberCoroutineScope()
        // The map binds to c.state, so the controller passed in must be a MapCamera; any other
        // implementation fails this cast.
        val c = cameraMapState as MapCamera
        val ctx = LocalContext.current

        // Map style for the current (dark or light) theme
        val styleResource = if (isSystemInDarkTheme()) R.raw.map_style_dark else R.raw.map_style
        val stream = ctx.resources.openRawResource(styleResource)
        val mapStyle = try {
            val output = ByteArrayOutputStream()
            // Reads in 1024-byte chunks: a 2500-byte file takes reads of 1024, 1024 and 452 bytes,
            // and then a fourth read returns -1.
            val buffer = ByteArray(1024)
            try {
                while (true) {
                    val read = stream.read(buffer, 0, 1024)
                    if (read == -1) {
                        break
                    }
                    // A read may return fewer bytes than requested, so only the count actually
                    // read is copied.
                    output.write(buffer, 0, read)
                }
            } finally {
                // Both streams are closed even when a read throws; closing a ByteArrayOutputStream
                // has no effect, so toByteArray still works afterwards.
                stream.close()
                output.close()
            }
            // The style text is decoded as UTF-8 and handed to MapStyleOptions as the style JSON.
            MapStyleOptions(String(output.toByteArray(), Charsets.UTF_8))
        } catch (e: IOException) {
            // Read or close failures become Resources.NotFoundException, the same type
            // openRawResource throws for a missing resource.
            throw Resources.NotFoundException("Failed to read resource $styleResource: $e")
        }
        // A null latLngBoundsForCameraTarget leaves the camera target unrestricted; only the zoom
        // range is bounded.
        val mapOptions = MapProperties(
            isBuildingEnabled = false,
            isIndoorEnabled = false,
            isMyLocationEnabled = isMyLocationEnabled,
            isTrafficEnabled = false,
            latLngBoundsForCameraTarget = null,
            mapStyleOptions = mapStyle,
            mapType = MapType.NORMAL,
            maxZoomPreference = 21f,
            minZoomPreference = 3f
        )

        // The location dot can still show through isMyLocationEnabled, but the built-in button
        // that jumps to it is off.
        val mapMapUiSettings = MapUiSettings(myLocationButtonEnabled = false, zoomControlsEnabled = false)

        GoogleMap(
            modifier = modifier,
            cameraPositionState = c.state,
            properties = mapOptions,
            uiSettings = mapMapUiSettings,
            onMapClick = { onMapClick.invoke(it.toCoordinate()) },
            onMapLongClick = { onMapLongClick.invoke(it.toCoordinate()) },
            onMapLoaded = onMapLoaded,
            contentPadding = contentPadding,
        ) {

            markers.forEach {
                val  position = MarkerState(it.position.toLatLng())
                val icon = (it.icon).toMarkerIcon()
                // The click handler returns true, which consumes the tap so the map's default
                // marker handling does not run. Because the camera move is launched, onMarkerClick
                // runs before the animation finishes.
                Marker(
                    state = position,
                    alpha = it.alpha,
                    anchor = it.offset,
                    zIndex = it.zIndex,
                    onClick = { _ ->
                        // Move the camera to the marker, zooming in to at least level 16
                        scope.launch {
                            // Zoom is read at tap time: a map at zoom 12 animates to 16, while one
                            // at 18 stays at 18.
                            val zoom = c.state.position.zoom
                                .coerceAtLeast(16f)
                            cameraMapState.animateCamera(it.position, zoom)
                        }
                        onMarkerClick.invoke(it)
                        true
                    },
                    icon = icon,
                    tag = it.tag
                )
            }
            movingMarkers.forEach {
                // Each moving marker is drawn by its own drawTelroVikMarker call.
                drawTelroVikMarker(it)
            }
            polylines.forEach {
                // A null pattern passes through as null, leaving the line solid.
                Polyline(
                    points = it.points.map { latLng -> latLng.toLatLng() },
                    pattern = it.pattern?.map {
                        // Maps each model pattern item to the map library's type; a Dash keeps its
                        // own length.
                        when (it) {
                            PatternItem.Dot -> Dot()
                            is PatternItem.Dash -> Dash(it.length)
                            // A gap's length is left to the map: 20 px, as wide as the walking dots are apart.
                            PatternItem.Gap -> com.google.android.gms.maps.model.Gap(20f)
                        }
                    },
                    color = it.color
                )
            }
            polygons.forEach {
                // Each hole comes in as an untyped list and is cast element by element to
                // Coordinate before conversion, so a hole holding anything else throws
                // ClassCastException.
                Polygon(
                    points = it.points.map { latLng -> latLng.toLatLng() },
                    fillColor = it.fillColor,
                    strokeColor = it.strokeColor,
                    strokeWidth = it.strokeWidth,
                    holes = it.holes.map { hole -> (hole as List<*>).map { latLng -> (latLng as Coordinate).toLatLng() } }
                )
            }
        }
    }

}
