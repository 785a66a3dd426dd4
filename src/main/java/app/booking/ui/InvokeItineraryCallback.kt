package app.booking.ui

import app.meep.domain.models.itinerary.Itinerary

/**
 * Action handler for Invoke Itinerary Callback.
 */
class InvokeItineraryCallback(
    private val onSelect: (Itinerary) -> Unit,
    private val itinerary: Itinerary
) : () -> Unit {
    /**
     * Binds one itinerary to a selection callback so it can be passed as a no-argument action.
     */
    override fun invoke() {
        onSelect(itinerary)
    }
}
