/*
 * Scores an itinerary by its ecofriendliness attribute; GREENEST picks the lowest value.
 */
package search2

import app.meep.domain.models.itinerary.Itinerary

object EcofriendlinessScore : (Itinerary) -> Double {
    override fun invoke(itinerary: Itinerary): Double {
        return itinerary.attributes.ecofriendliness.toDouble()
    }
}
