/*
 * Does nothing when the state has no itinerary or the flag is false.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.meep.camera.MapController

/** Launches the leg points collection in [scope] while [enabled] is set. */
class LaunchPointsLoadCoroutine(
    private val state: ShowItineraryState,
    private val enabled: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val repository: MapController
) {
    suspend operator fun invoke() {
        // The flag is read once per call. The launched job is not awaited, so invoke returns
        // before the points reach the map.
        state.itinerary?.takeIf { enabled.value }?.let {
            scope.launch { CollectLegPointsCoroutine(repository, it)() }
        }
    }
}
