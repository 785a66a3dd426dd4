/*
 * Decides whether to load alert markers for the selected map marker or to clear them. Loading
 * happens only when alerts are enabled, the controller reports isLoading, the selection is a
 * transit stop without a total alert, and the network status is eligible. Every other path clears
 * the markers.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import map.MapState
import welvivex.AlertsController

class TransitSelectionEffect(
    private val alertsController: AlertsController,
    private val mapState: MutableState<MapState>,
    private val networkStatus: MutableState<NetworkStatus>,
    private val currentZoom: MutableState<CoordinateBoundsWithZoom>
) {
    operator fun invoke() {
        val alertsEnabled = AlertsController.isEnabled()
        if (alertsEnabled && alertsController.isLoading) {
            // The let runs even when nothing is selected; a null source fails the type check below
            // and clears the markers.
            mapState.value.selectedMarker?.source.let { selectedMarkerItem ->
                if (selectedMarkerItem is MeepResource.Item.Single.Transit) {
                    // The takeIf filters reject the stop when it has a total alert or the network
                    // is not eligible. When the chain yields null, the elvis clears the markers.
                    selectedMarkerItem
                        .takeIf { !it.localizedAlerts.hasTotalAlert() }
                        ?.takeIf { networkStatus.value.isEligible() }?.let {
                            // Requests alerts for this single stop, with no route refs, limited to
                            // the current map bounds.
                            alertsController.loadWelviVex(
                                routeStopRefs = listOf(selectedMarkerItem.id),
                                routeRefs = emptyList(),
                                boundingBox = currentZoom.value.bounds
                            )
                        } ?: alertsController.clearMarkers()
                } else {
                    alertsController.clearMarkers()
                }
            }
        } else {
            alertsController.clearMarkers()
        }
    }
}
