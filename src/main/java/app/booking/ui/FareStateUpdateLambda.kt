package app.booking.ui

import app.meep.domain.models.itinerary.LegFare

class FareStateUpdateLambda(
    private val modelUpvoteRequest: LegFare
) : Function1<SearchRoute, SearchRoute> {

    /**
     * Only valid while the state is loaded; any other state throws ClassCastException.
     */
    override fun invoke(p1: SearchRoute): SearchRoute {
        val receiver = p1 as SearchRoute.SelectVehicle
        return receiver.copy(
            selectedVehicle = modelUpvoteRequest,
            isLoadingBooking = false
        )
    }
}
