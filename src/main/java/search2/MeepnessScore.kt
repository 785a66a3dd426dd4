/*
 * Scores an itinerary by its meepness attribute; RECOMMENDED picks the lowest value.
 */
package search2

import app.meep.domain.models.itinerary.Itinerary

object MeepnessScore : (Itinerary) -> Double {
    override fun invoke(itinerary: Itinerary): Double {
        return itinerary.attributes.meepness.toDouble()
    }
}
