/*
 * Click callback for a stop that sends the ItineraryFromEditSelectAction tracking event, then
 * passes the stop to onStopClick.
 */
package app.ferry.tickets

import app.meep.domain.models.resource.StopResource
import app.tracking.events.ItineraryFromEditSelectAction

class StopClickHandler(
    private val analytics: CancelContinuation,
    private val onStopClick: CardState
) : (StopResource) -> Unit {
    override fun invoke(stop: StopResource) {
        // Tracking runs first, so the event is already sent if the forwarded handler throws.
        analytics.invoke(ItineraryFromEditSelectAction)
        onStopClick.invoke(stop)
    }
}
