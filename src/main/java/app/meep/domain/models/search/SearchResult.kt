/*
 * Represents one itinerary option as a search result. toSearchResult builds it from an Itinerary
 * and maps each leg to a UI leg. Derived properties then read those UI legs to get company zone
 * ids and the parking fares of the first car leg.
 */
package app.meep.domain.models.search

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLegUI
import java.time.OffsetDateTime
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.itinerary.toItineraryLegUI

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
    val searchResultTypes: List<SearchResultType>,
    val gamificationScore: GamificationScore?
) {
    /**
     * Computed once at construction from the company zone legs, in leg order; it is empty when
     * there are none.
     */
    val elvaNixId: List<CompanyZoneId> = itineraryLegs
        .filterIsInstance<ItineraryLegUI.CompanyZoneLegUI>()
        .map { it.companyZone.id }

    /**
     * Recomputed on every read; it is null when there is no car leg or that leg lacks a resource
     * or parking service, and only the first car leg counts.
     */
    val parkingFarePerDay: Fare? get() =
        itineraryLegs
            .filterIsInstance<ItineraryLegUI.Car>()
            .firstOrNull()
            ?.resource
            ?.parkingService
            ?.pricePerDayParking

    /**
     * Uses the same lookup as parkingFarePerDay but reads the hourly price.
     */
    val parkingFarePerHour: Fare? get() =
        itineraryLegs
            .filterIsInstance<ItineraryLegUI.Car>()
            .firstOrNull()
            ?.resource
            ?.parkingService
            ?.pricePerHourParking
}

val fakeSearchResult = fakeItinerary.toSearchResult()

/**
 * The result reuses the itinerary id's string as its own id and starts with no search result
 * types.
 */
fun Itinerary.toSearchResult() = SearchResult(
    id = SearchResultId(id.value),
    start = startTime,
    end = endTime,
    durationSeconds = duration.toLong(),
    price = fare,
    co2Emissions = co2Emissions,
    itinerary = this,
    itineraryLegs = legs.map { it.toItineraryLegUI() },
    from = origin,
    to = destination,
    searchResultTypes = listOf(),
    gamificationScore = gamificationScore,
)
