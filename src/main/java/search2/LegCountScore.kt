package search2

import app.meep.domain.models.itinerary.Itinerary

// Lower number of legs === better
object LegCountScore : (Itinerary) -> Double {
    /**
     * Counts every leg, walking ones included.
     */
    override fun invoke(itinerary: Itinerary): Double {
        return itinerary.legs.size.toDouble()
    }
}
