/*
 * Plans a trip by reading the profile's locale, fetching the zones for it and the gamification
 * options, then calling the remote planner. Every returned itinerary is stored in a map kept by
 * this instance, so fetchTripPlanId only finds itineraries from earlier planTrip calls on it.
 */
package trip.api

import app.meep.domain.common.state.Resource
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.search.SearchResultsData
import app.auth.UserProfileStore
import repository.ZoneRepository
import remote.stops.TripPlanApi as TripPlanRemote
import app.steps.SuspendableStep
import app.meep.domain.models.gamification.GamificationOptions

class ItinerarySearcher(
    private val searchService: TripPlanRemote,
    private val tripRepository: ZoneRepository,
    private val gamificationRepository: SuspendableStep<GamificationOptions>,
    private val timeZoneProvider: UserProfileStore,
) : TripPlanRepository {

    private val itineraryCache = mutableMapOf<ItineraryId, Itinerary>()

    override suspend fun planTrip(
        tripPlanOptions: TripPlanOptions
    ): SearchResultsData {
        val selectedCountryId = timeZoneProvider.fetchLocale()
        // An empty locale throws IllegalStateException before any repository or remote call is
        // made.
        if (selectedCountryId.isEmpty()) error("Selected zone id is null")
        // Any result that is not Resource.Success, or Success with null data, falls back to an
        // empty zone list.
        val elvaNix =
            (tripRepository.getZonesForCompany(timeZoneProvider.fetchLocale()) as? Resource.Success)?.data
                ?: emptyList()
        val gamificationSelection = gamificationRepository.execute()

        val tripPlan = searchService.planTrip(
            elvaNix = elvaNix,
            gamificationSelection = gamificationSelection,
            tripPlanRequest = tripPlanOptions,
            selectedCountry = selectedCountryId,
        )

        // Entries are only added or replaced, so an id returned twice keeps the newest itinerary.
        itineraryCache += tripPlan.itineraries.associateBy { it.id }

        return tripPlan
    }

    override fun fetchTripPlanId(itineraryId: String): Itinerary? {
        return itineraryCache[ItineraryId(itineraryId)]
    }
}
