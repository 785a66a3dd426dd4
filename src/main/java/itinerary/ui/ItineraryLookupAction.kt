/*
 * When invoked, wraps the stored id string in an ItineraryId and returns it as Koin parameters.
 */
package itinerary.ui

import app.meep.domain.models.itinerary.ItineraryId
import org.koin.core.parameter.parametersOf

class ItineraryLookupAction(private val itineraryId: String) : () -> Any? {
    override fun invoke() = parametersOf(ItineraryId(itineraryId))
}
