/*
 * Represents an itinerary request as a closed set of cases, each holding only its own data, so a
 * when over them can be exhaustive.
 */
package app.itinerary.planning

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.search.SearchInformation

sealed class ItineraryRequest {
    data class ShowItinerary(
        val itineraryId: ItineraryId,
        val originCoordinate: Coordinate,
    ) : ItineraryRequest()

    data class Vtc(
        val companyZoneId: CompanyZoneId,
        val searchInformation: SearchInformation,
    ) : ItineraryRequest()

    /**
     * Holds no data, so one shared instance serves every shuttle request.
     */
    data object Shuttle : ItineraryRequest()

    data class TjOnDemand(
        val searchInformation: SearchInformation,
    ) : ItineraryRequest()
}
