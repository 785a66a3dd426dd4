/*
 * Handles a vehicle confirmation. It always tracks the event, then requires both a selected fare
 * and its pre-reserve token. A changed fare reloads the itinerary with the token on the IO scope;
 * otherwise, the itinerary is reserved directly.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.isOnDemand
import app.tracking.events.Tracker
import app.tracking.events.VtcVehicleConfirm
import kotlinx.coroutines.launch

internal class PreReserveTokenHandler(
    private val tracker: Tracker,
    private val viewModel: ReserveViewModel,
) : (SelectVehicleRoute) -> Unit {

    override fun invoke(route: SelectVehicleRoute) {
        tracker.trackEvent(VtcVehicleConfirm.instance)

        val itinerary = route.operator
        val selectedLegFare = route.selectedVehicle
        val preReserveToken = selectedLegFare?.preReserveToken

        if (selectedLegFare == null || preReserveToken == null) return

        // Only the first on-demand leg is compared against the selected fare
        val currentCarAvailable = selectedLegFare != itinerary
            .legs
            .firstOrNull { it.isOnDemand() }
            ?.selectedLegFare

        // With no on-demand leg, the comparison is against null, so a non-null selected fare
        // counts as changed and the itinerary is reloaded.
        if (currentCarAvailable) {
            val params = LoadItineraryCoroutine(viewModel = viewModel, preReserveToken = preReserveToken)
            viewModel.ioCoroutineScope.launch(block = params)
        } else {
            viewModel.reserveOnDemand(itinerary = itinerary)
        }
    }
}
