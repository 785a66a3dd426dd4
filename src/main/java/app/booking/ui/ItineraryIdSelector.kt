package app.booking.ui

import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryId

/**
 * Selector function that extracts the ItineraryId from an itinerary.
 */
object ItineraryIdSelector : (Itinerary) -> ItineraryId {
    /**
     * Used as a key selector, so two itineraries with the same id are treated as the same item.
     */
    override fun invoke(itinerary: Itinerary): ItineraryId = itinerary.id
}
