/*
 * Handles a fare choice: it records the vehicle-selection tracking event, then updates the reserve
 * view model's state with the chosen fare.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare
import app.tracking.events.Tracker
import app.tracking.events.VtcVehicleSelection

public class OnFareSelectedAction(
    private val events: Tracker,
    private val viewModel: ReserveViewModel,
) : (LegFare) -> Unit {
    override fun invoke(fare: LegFare) {
        events.trackEvent(VtcVehicleSelection)
        viewModel.updateState(FareStateUpdateLambda(fare))
    }
}
