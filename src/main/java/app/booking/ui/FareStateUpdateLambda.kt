package app.booking.ui

import app.meep.domain.models.itinerary.LegFare

class FareStateUpdateLambda(
    private val modelUpvoteRequest: LegFare
) : Function1<SearchAction, SearchAction> {

    /**
     * Only valid while the state is loaded; any other state throws ClassCastException.
     */
    override fun invoke(p1: SearchAction): SearchAction {
        val receiver = p1 as SearchAction.SearchActionLoaded
        return receiver.copy(
            fareBreakdown = modelUpvoteRequest,
            isBlocking = false
        )
    }
}
