package app.meep.domain.models.search

import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.itinerary.toItineraryLegUI

/**
 * Built eagerly from fakeItinerary when the file's top-level properties are first initialised, so
 * it shares that itinerary's values.
 */
val fakeSearchResult = fakeItinerary.toSearchResult()

/**
 * Keeps the source itinerary alongside copied fields; intermediate places always start empty here.
 */
fun Itinerary.toSearchResult() = SearchResult(
    id = SearchResultId(id),
    startTime = startTime,
    endTime = endTime,
    duration = duration,
    fare = fare,
    co2Emissions = co2Emissions,
    itinerary = this,
    legs = legs.map { it.toItineraryLegUI() },
    originPlace = origin,
    destinationPlace = destination,
    intermediatePlaces = listOf(),
    gamificationScore = gamificationScore,
)
