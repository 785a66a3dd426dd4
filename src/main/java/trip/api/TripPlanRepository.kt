package trip.api

import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.search.SearchResultsData

/**
 * Plans trips for the route search and looks up an itinerary of an earlier plan by its id.
 */
interface TripPlanRepository {
    suspend fun planTrip(tripPlanOptions: TripPlanOptions): SearchResultsData

    fun fetchTripPlanId(itineraryId: String): Itinerary?
}
