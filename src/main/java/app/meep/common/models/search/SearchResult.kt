/*
 * Holds a search result ready for display: times, duration, fare, emissions, the domain itinerary
 * with its UI legs, and values derived from those legs. Company-zone ids are collected eagerly at
 * construction. The parking fares are computed lazily on first read from the first car leg.
 * searchResultTypes is the only field that can be reassigned.
 */
package app.meep.common.models.search

import app.meep.common.models.ItineraryLegUI
import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.search.SearchResultType

import java.time.OffsetDateTime

data class SearchResult(
    val id: SearchResultId,
    val start: OffsetDateTime,
    val end: OffsetDateTime,
    val durationSeconds: Long,
    val price: Fare?,
    val co2Emissions: Double?,
    val itinerary: Itinerary,
    val itineraryLegs: List<ItineraryLegUI>,
    val from: Place,
    val to: Place,
    var searchResultTypes: List<SearchResultType>,
    val gamificationScore: GamificationScore?
) {
    val elvaNixId: List<CompanyZoneId>

    init {
        // Keeps leg order and any duplicate zones, and is empty when no leg is a company-zone leg.
        this.elvaNixId = itineraryLegs.filterIsInstance<ItineraryLegUI.CompanyZoneLegUI>()
            .map { it.companyZone.id }
    }

    // Parking fares come from the first car leg's parking service, if any.
    val parkingFarePerHour: Fare? by lazy {
        itineraryLegs
            .filterIsInstance<ItineraryLegUI.Car>()
            .firstOrNull()
            ?.resource?.parkingService?.pricePerHourParking
    }
    /**
     * Uses the same lookup as the hourly fare; it is null when there is no car leg, no resource or
     * no parking service.
     */
    val parkingFarePerDay: Fare? by lazy {
        itineraryLegs
            .filterIsInstance<ItineraryLegUI.Car>()
            .firstOrNull()
            ?.resource?.parkingService?.pricePerDayParking
    }
}
