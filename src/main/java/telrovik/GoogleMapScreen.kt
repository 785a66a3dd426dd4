package telrovik

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import app.meep.R
import app.meep.domain.models.coordinate.Coordinate
import geo.toCoordinate
import geo.toLatLng
import E.h0_2
import Li.C_2
import Li.J1_2
import Li.c0_2
import Li.e2_2
import Li.g0_2
import Li.m1_2
import Li.q1_2
import mapicons.toMarkerIcon
import Yf.k_2
import kotlinx.coroutines.launch
import mapcontrol.MapController
import map.MapMarker
import map.MapPolygon
import map.MapPolyline
import map.MapMovingMarker
import map.PatternItem
import map.panel.MapPanelContent
import mapstate.GoogleMapState
import y.z_2
import java.io.ByteArrayOutputStream
import java.io.IOException

class GoogleMapScreen: MapPanelContent {
    @Composable
    override fun Content(
        modifier: Modifier,
        fragmentManager: FragmentManager,
        cameraMapState: MapController,
        isMyLocationEnabled: Boolean,
        onMapClick: (Coordinate) -> Unit,
        onMapLongClick: (Coordinate) -> Unit,
        onMapLoaded: () -> Unit,
        contentPadding: h0_2,
        markers: Set<MapMarker>,
        movingMarkers: Set<MapMovingMarker>,
        polylines: Set<MapPolyline>,
        polygons: Set<MapPolygon>,
        onMarkerClick: (MapMarker) -> Unit
    ) {
        val scope = rememberCoroutineScope()
        // The cast fails at runtime if this panel is given any other MapController implementation.
        val c = cameraMapState as GoogleMapState
        val ctx = LocalContext.current

        // Map style for the current (dark or light) theme
        val styleResource = if (z_2.a()) R.raw.map_style_dark else R.raw.map_style
        // The stream is read fully into memory before parsing, so the style JSON must fit in one
        // string.
        val stream = ctx.resources.openRawResource(styleResource)
        val mapStyle = try {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            try {
                while (true) {
                    // Reads up to 1024 bytes per pass; a return of -1 marks end of stream and
                    // stops the loop.
                    val read = stream.read(buffer, 0, 1024)
                    if (read == -1) {
                        break
                    }
                    // Only the bytes actually read are copied, so a short final chunk adds no
                    // stale data.
                    output.write(buffer, 0, read)
                }
            } finally {
                // Both streams are closed even when a read throws, before the error is rethrown
                // below.
                Bf.g_2.a(stream)
                Bf.g_2.a(output)
            }
            k_2(String(output.toByteArray(), Charsets.UTF_8))
        } catch (e: IOException) {
            // A read failure surfaces as a missing resource, carrying the resource id and cause.
            throw Resources.NotFoundException("Failed to read resource $styleResource: $e")
        }
        // The zoom values here are 21 and 3, in that order; whichever bounds apply, clicks below
        // never zoom out.
        val mapOptions = c0_2(
            false,
            false,
            isMyLocationEnabled,
            false,
            null,
            mapStyle,
            g0_2.NORMAL,
            21f,
            3f
        )

        val mapMapUiSettings = Li.h0_2(67, true, true)

        C_2.a(
            modifier,
            false,
            c.googleMapState,
            null,
            null,
            mapOptions,
            null,
            mapMapUiSettings,
            null,
            { onMapClick.invoke(it.toCoordinate()) },
            { onMapLongClick.invoke(it.toCoordinate()) },
            onMapLoaded,
            null,
            null,
            null,
            contentPadding,
            null,
        ) {

            markers.forEach {
                val  position = q1_2(it.position.toLatLng())
                val icon = (it.icon).toMarkerIcon()
                m1_2.a(
                    state = position,
                    alpha = it.alpha,
                    anchor = it.offset,
                    zIndex = it.zIndex,
                    onClick = { _ ->
                        // Move the camera to the marker, zooming in to at least level 16
                        scope.launch {
                            // Reads the current zoom when the click happens, not when the marker
                            // was composed.
                            val zoom = c.googleMapState.c.value.zoom
                                .coerceAtLeast(16f)
                            // Example: at zoom 12 the camera animates to 16; at zoom 18 it stays
                            // at 18.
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
                drawTelroVikMarker(it)
            }
            polylines.forEach {
                e2_2.a(
                    points = it.points.map { latLng -> latLng.toLatLng() },
                    pattern = it.pattern?.map {
                        // The when must stay exhaustive, so a new PatternItem kind needs a branch
                        // here.
                        when (it) {
                            PatternItem.Dot -> Yf.g_2(1, null)
                            PatternItem.Dash -> Yf.h_2(it.length)
                            // A gap's length is left to the map: 20 px, as wide as the walking dots are apart.
                            PatternItem.Gap -> com.google.android.gms.maps.model.Gap(20f)
                        }
                    },
                    color = it.color
                )
            }
            polygons.forEach {
                J1_2.a(
                    points = it.points.map { latLng -> latLng.toLatLng() },
                    fillColor = it.fillColor,
                    strokeColor = it.strokeColor,
                    strokeWidth = it.strokeWidth,
                    holes = it.holes.map { hole -> hole.map { latLng -> latLng.toLatLng() } }
                )
            }
        }
    }

}
