/*
 * Handles a MapAction: a center request animates the camera to its coordinate at zoom 16, and the
 * sign-in action calls the supplied navigation lambda.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState
import favourites.nav.OpenSearchLambda
import kotlinx.coroutines.CoroutineScope
import app.meep.camera.MapController

internal suspend fun CoroutineScope.CenterToCoordinateEffect(
    action: MapAction,
    onNavigateToSignIn: OpenSearchLambda,
    mapController: MutableState<MapController?>,
    isMapReady: MutableState<Boolean>,
) {
    when (action) {
        is MapAction.CenterToCoordinate -> mapController.value
            .takeIf { isMapReady.value }
            ?.animateCamera(action.coordinate, 16f)

        MapAction.NavigateToSignIn -> onNavigateToSignIn()
    }
}
