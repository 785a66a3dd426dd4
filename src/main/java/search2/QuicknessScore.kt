/*
 * Scores an itinerary by its quickness attribute; FASTEST picks the lowest value.
 */
package search2

import app.meep.domain.models.itinerary.Itinerary

object QuicknessScore : (Itinerary) -> Double {
    override fun invoke(itinerary: Itinerary): Double {
        return itinerary.attributes.quickness.toDouble()
    }
}
