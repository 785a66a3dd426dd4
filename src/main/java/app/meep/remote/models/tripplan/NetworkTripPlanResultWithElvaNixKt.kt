/*
 * Converts a network trip plan result, along with its elvaNix zone list, into the domain
 * TripPlanResult. Each network itinerary is first wrapped together with the elvaNix list. Each
 * wrapped itinerary is then mapped to a domain itinerary, and the injected utilities, use cases
 * and parser are passed through to that mapping.
 */
package app.meep.remote.models.tripplan

import app.meep.customviews.search.results.DateFormatter
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.tripplan.TripPlanPlace
import app.meep.domain.models.tripplan.TripPlanResult
import app.meep.remote.models.NetworkItineraryWithElvaNix
import app.meep.remote.models.toDomainTripPlanPlace
import app.meep.remote.models.toItinerary
import wf.GeographicUtil
import wf.PolyUtil
import qe.CheckPlaceIsAirportUseCase
import pf.GetResourceUseCase
import vi.RawImageParser

fun NetworkTripPlanResultWithElvaNix.toTripPlanResult(
    polyUtil: PolyUtil,
    geographicUtil: GeographicUtil,
    gamificationOptions: GamificationOptions,
    checkPlaceIsAirportUseCase: CheckPlaceIsAirportUseCase,
    getResourceUseCase: GetResourceUseCase,
    rawImageParser: RawImageParser
) = TripPlanResult(
    date = DateFormatter.parseDate(networkTripPlanResult.date),
    from = networkTripPlanResult.from.toDomainTripPlanPlace(),
    to = networkTripPlanResult.to.toDomainTripPlanPlace(),
    itineraries = networkTripPlanResult.itineraries?.map { itinerary ->
        NetworkItineraryWithElvaNix(
            networkItinerary = itinerary,
            elvaNix = elvaNix ?: emptyList()
        )
    }?.map { itineraryWithElvaNix: NetworkItineraryWithElvaNix ->
        itineraryWithElvaNix.toItinerary(
            polyUtil = polyUtil,
            geographicUtil = geographicUtil,
            userGamificationOptions = gamificationOptions,
            checkPlaceIsAirportUseCase = checkPlaceIsAirportUseCase,
            getResourceUseCase = getResourceUseCase,
            parser = rawImageParser
        )
    } ?: emptyList(),
    searchId = networkTripPlanResult.searchId ?: ""
)
