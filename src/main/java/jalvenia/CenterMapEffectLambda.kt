/*
 * Handles map intents in a coroutine. A request to center on a coordinate animates the map camera
 * to it with the value 16f, but only when the map is flagged ready and a controller exists.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.meep.camera.MapController

internal class CenterMapEffectLambda(
    val mapState: MutableState<MapController?>,
    val isMapReady: MutableState<Boolean>
) : suspend (CoroutineScope, MapIntent) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, intent: MapIntent) {
        when (intent) {
            is MapIntent.CenterToCoordinate -> {
                // If the map is not ready or has no controller, the intent is dropped rather than
                // kept for later.
                val mapController = if (this.isMapReady.value) this.mapState.value else null
                if (mapController != null) {
                    val coordinate = intent.coordinate
                    mapController.animateCamera(coordinate, 16f)
                }
            }
        }
    }
}
