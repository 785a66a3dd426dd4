/*
 * Scores an itinerary by its cheapness attribute; CHEAPEST picks the lowest value.
 */
package search2

import app.meep.domain.models.itinerary.Itinerary

object CheapnessScore : (Itinerary) -> Double {
    override fun invoke(itinerary: Itinerary): Double {
        return itinerary.attributes.cheapness.toDouble()
    }
}
