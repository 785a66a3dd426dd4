/*
 * Maps a domain Itinerary to a SearchResult by copying its id, times, fare and places and
 * converting each leg to its UI form. The result starts with no result types, and Java callers
 * reach it through the SearchResultKt class.
 */
@file:JvmName("SearchResultKt")

package app.meep.common.models.search

import app.meep.common.models.toUI
import app.meep.domain.models.itinerary.Itinerary

fun Itinerary.toSearchResult(): SearchResult {
    return SearchResult(
        id = SearchResultId(id.value),
        start = startTime,
        end = endTime,
        durationSeconds = duration.toLong(),
        price = fare,
        co2Emissions = co2Emissions,
        itinerary = this,
        itineraryLegs = legs.map { it.toUI() },
        from = origin,
        to = destination,
        searchResultTypes = emptyList(),
        gamificationScore = gamificationScore
    )
}
