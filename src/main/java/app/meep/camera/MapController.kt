/*
 * Defines the camera operations the map screens rely on. createCameraState builds the initial
 * camera, and isMoving reports motion. Two composable hooks take keys and a block, and two suspend
 * calls move the camera.
 */
package app.meep.camera

import androidx.compose.runtime.Composable
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.meep.cameramap.MapCamera

interface MapController {
    fun createCameraState(
        initialPosition: Coordinate,
        initialZoom: Float
    ): MapCamera

    @Composable
    fun observeBounds(
        vararg keys: Any,
        block: (bounds: CoordinateBoundsWithZoom) -> Unit
    )

    @Composable
    fun moveCameraAsync(
        vararg keys: Any,
        block: suspend () -> Unit
    )

    fun isMoving(): Boolean

    suspend fun animateCamera(coordinate: Coordinate, zoom: Float)

    suspend fun loadCoordinates(
        coordinates: Collection<*>,
        duration: Int
    )
}
