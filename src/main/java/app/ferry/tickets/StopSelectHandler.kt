/*
 * Selection callback that sends the ITINERARY_TO_EDIT_SELECT tracking event and then hands the
 * chosen stop to onStopSelected.
 */
package app.ferry.tickets

import app.meep.domain.models.resource.StopResource
import app.tracking.events.ItineraryToEditSelectEvent

class StopSelectHandler(
    private val analytics: CancelContinuation,
    private val onStopSelected: (StopResource) -> Unit
) : (StopResource) -> Unit {
    override fun invoke(stop: StopResource) {
        analytics.invoke(ItineraryToEditSelectEvent.ITINERARY_TO_EDIT_SELECT)
        onStopSelected(stop)
    }
}
