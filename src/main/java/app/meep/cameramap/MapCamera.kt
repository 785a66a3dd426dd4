package app.meep.cameramap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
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
        val screen = LocalConfiguration.current
        LaunchedEffect(*keys, state.isMoving, state.position) {
            if (!state.isMoving) {
                val bounds = state.projection?.visibleRegion?.latLngBounds?.let {
                    CoordinateBounds(it.northeast.toCoordinate(), it.southwest.toCoordinate())
                } ?: visibleBounds(screen.screenWidthDp, screen.screenHeightDp)
                block(CoordinateBoundsWithZoom(bounds, state.position.zoom))
            }
        }
    }

    /**
     * The area that the camera's position and zoom show on a screen of that size (dp), where the map has no projection
     * (no Play services, as on this host: the map shows its notice): the map's Web Mercator, 256 dp a world at zoom 0.
     */
    private fun visibleBounds(widthDp: Int, heightDp: Int): CoordinateBounds {
        val world = 256.0 * Math.pow(2.0, state.position.zoom.toDouble())
        val target = state.position.target
        val halfLon = 180.0 * widthDp / world
        val y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2))
        val halfY = Math.PI * heightDp / world
        fun lat(y: Double) = Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2)
        return CoordinateBounds(
            Coordinate(lat(y + halfY), target.longitude + halfLon), Coordinate(lat(y - halfY), target.longitude - halfLon)
        )
    }

    @Composable
    override fun moveCameraAsync(vararg keys: Any, block: suspend () -> Unit) {
        LaunchedEffect(*keys) { block() }
    }

    override fun isMoving(): Boolean = state.isMoving

    override suspend fun animateCamera(coordinate: Coordinate, zoom: Float) {
        // Without a map to animate (no Play services, as on this host) the camera takes the position at once.
        val update = cameraUpdate { CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), zoom) }
        if (update != null) state.animate(update) else state.position = CameraPosition.fromLatLngZoom(coordinate.toLatLng(), zoom)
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
