/*
 * Builds the map camera state that a composable reads. A MapController is resolved from Koin with
 * the initial coordinate and zoom. Its camera is kept across recreation through an injected saver.
 * The result is returned as State.
 */
package app.meep.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import app.meep.domain.models.coordinate.Coordinate
import app.meep.cameramap.MapCamera
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Remembers a saveable [MapCamera] created by the injected [MapController].
 *
 */
@Composable
public fun rememberCameraPositionState(
    vararg keys: Any,
    initialCoordinate: Coordinate,
    zoom: Float
): State<MapCamera> {
    val mapController: MapController = koinInject {
        parametersOf(initialCoordinate, zoom)
    }

    // init runs only when there is no saved value or the keys change. Later changes to
    // initialCoordinate or zoom have no effect unless they are passed among the keys.
    val positionState =
        rememberSaveable(
            *keys,
            saver = koinInject<CameraPositionSaver<MapCamera, Any>>(),
            key = "camera_position",
            init = {
                mapController.createCameraState(
                    initialPosition = initialCoordinate,
                    initialZoom = zoom)
            }
        )

    return rememberUpdatedState(positionState)
}
