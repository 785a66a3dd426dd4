package app.meep.itinerary

import app.logging.AppLogger
import app.meep.domain.models.DateOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.search.SearchResultsData
import app.meep.domain.models.tripplanOptions.toDestination
import trip.api.TripPlanRepository as TripPlanApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Plans a walking-only trip between two coordinates and reserves its first itinerary.
 */
class FirstItineraryLoader(private val repository: TripPlanApi) {

    /**
     * Returns null when no itinerary comes back. Cancellation is rethrown; any other exception
     * from planning, the cast or reserving is logged and also yields null, so callers cannot tell failure from an empty
     * result.
     */
    suspend fun findFirstItinerary(start: Coordinate, end: Coordinate): Itinerary? =
        try {
            (repository.planTrip(
                tripPlanOptions = TripPlanOptions(
                    date = DateOptions.Departure(),
                    from = Place(fullAddress = "", coordinate = start),
                    to = Place(fullAddress = "", coordinate = end).toDestination(),
                    companyZoneIds = null,
                    transportModes = listOf(TransportMode.Walk.transportMode),
                    itinerarySearchTemplates = null,
                )
            ) as SearchResultsData).itineraries.firstOrNull()
                ?.run { repository.fetchTripPlanId(this.id.value) }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Logged before returning null, as the exception is not rethrown.
            AppLogger.instance.logThrowable(e)
            null
        }
}
