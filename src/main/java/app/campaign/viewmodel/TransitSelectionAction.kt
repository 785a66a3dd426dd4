/*
 * Starts or stops live tracking for the selected transit marker. It reads the selection, network
 * status and map bounds only at call time.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.alerts.AlertsController
import app.booking.MapSheetController
import app.markers.MarkerSelection
import app.meep.domain.models.MeepResource
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom

class TransitSelectionAction(
    private val viewModel: AlertsController,
    private val selectionState: MutableState<MarkerSelection>,
    private val filterState: MutableState<MapSheetController.NetworkStatus>,
    private val boundsState: MutableState<CoordinateBoundsWithZoom>
) : () -> Unit {
    override fun invoke() {
        // When either check fails, no call is made at all, so whatever tracking is running stays
        // as it is.
        if (AlertsController.isEnabled() && viewModel.isTracking()) {
            // Only a single transit item with no total alert, while connected, qualifies; any
            // other marker or no selection gives null and stops tracking.
            val transit = (selectionState.value.selectedMarker?.source as? MeepResource.Item.Single.Transit)
                ?.takeIf { !hasTotalAlert(it.localizedAlerts) && filterState.value.isConnected() }
            if (transit != null) {
                viewModel.startTracking(
                    listOf(transit.id),
                    emptyList(),
                    boundsState.value.bounds
                )
            } else {
                viewModel.stopTracking()
            }
        }
    }
}
