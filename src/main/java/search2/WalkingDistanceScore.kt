/*
 * Sums the distances of an itinerary's walking legs, zero if none; WALK_LESS picks the lowest.
 */
package search2

import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg

object WalkingDistanceScore : (Itinerary) -> Double {
    override fun invoke(itinerary: Itinerary): Double {
        return itinerary.legs
            .filterIsInstance<ItineraryLeg.WalkingLeg>()
            .sumOf { it.distance }
    }
}
