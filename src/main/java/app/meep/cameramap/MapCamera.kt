package app.meep.cameramap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.geo.toCoordinate
import app.geo.toLatLng
import app.meep.camera.MapController
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

/**
 * The map's camera (the MapController that Koin builds from a coordinate and a zoom) over maps-compose's
 * CameraPositionState, which the map composable moves and reports through.
 */
class MapCamera(initialPosition: Coordinate, initialZoom: Float) : MapController {
    val state = CameraPositionState(CameraPosition.fromLatLngZoom(initialPosition.toLatLng(), initialZoom))

    override fun createCameraState(initialPosition: Coordinate, initialZoom: Float): MapCamera =
        MapCamera(initialPosition, initialZoom)

    @Composable
    override fun observeBounds(vararg keys: Any, block: (bounds: CoordinateBoundsWithZoom) -> Unit) {
        LaunchedEffect(*keys, state.isMoving) {
            if (!state.isMoving) {
                state.projection?.visibleRegion?.latLngBounds?.let {
                    block(
                        CoordinateBoundsWithZoom(
                            CoordinateBounds(it.northeast.toCoordinate(), it.southwest.toCoordinate()),
                            state.position.zoom
                        )
                    )
                }
            }
        }
    }

    @Composable
    override fun moveCameraAsync(vararg keys: Any, block: suspend () -> Unit) {
        LaunchedEffect(*keys) { block() }
    }

    override fun isMoving(): Boolean = state.isMoving

    override suspend fun animateCamera(coordinate: Coordinate, zoom: Float) {
        state.animate(cameraUpdate { CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), zoom) } ?: return)
    }

    override suspend fun loadCoordinates(coordinates: Collection<*>, duration: Int) {
        val points = coordinates.filterIsInstance<Coordinate>()
        if (points.isEmpty()) return
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it.toLatLng()) } }.build()
        state.animate(cameraUpdate { CameraUpdateFactory.newLatLngBounds(bounds, 0) } ?: return, duration)
    }

    /**
     * The camera update, or null where the Maps SDK has no delegate to build it with (no Play services, as on this host:
     * the map shows its notice in its place): there is no camera to move then, and the screen goes on without it.
     */
    private fun cameraUpdate(build: () -> CameraUpdate): CameraUpdate? = try {
        build()
    } catch (e: NullPointerException) {
        null
    }
}
