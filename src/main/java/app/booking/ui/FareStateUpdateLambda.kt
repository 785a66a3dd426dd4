/*
 * Puts the given fare on a vehicle-selection state and clears its booking-loading flag.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare

class FareStateUpdateLambda(
    private val modelUpvoteRequest: LegFare
) : Function1<SearchRoute, SearchRoute> {

    override fun invoke(state: SearchRoute): SearchRoute {
        // Any state other than SelectVehicle makes this cast throw.
        val receiver = state as SearchRoute.SelectVehicle
        return receiver.copy(
            selectedVehicle = modelUpvoteRequest,
            isLoadingBooking = false
        )
    }
}
