/*
 * Decides whether the alerts controller loads data for the selected transit stop or clears its
 * markers.
 */
package app.stops.ui

import welvivex.AlertsController
import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.CoroutineScope
import map.MapState

internal suspend fun CoroutineScope.LoadTransitStopEffect(
    controller: AlertsController,
    itemState: MutableState<MapState>,
    boundsState: MutableState<CoordinateBoundsWithZoom>,
) {
    // Loads only when alerts are enabled, the controller is loading and the first marker is a
    // Transit item with no total alert, using that single id and the current bounds; otherwise
    // markers are cleared.
    if (AlertsController.isEnabled() && controller.isLoading) {
        (itemState.value.markers.firstOrNull()?.source as? MeepResource.Item.Single.Transit)
            ?.takeUnless { it.localizedAlerts.hasTotalAlert() }
            ?.let { controller.loadWelviVex(listOf(it.id), emptyList(), boundsState.value.bounds) }
            ?: controller.clearMarkers()
    } else {
        controller.clearMarkers()
    }
}
