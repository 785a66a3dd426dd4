/*
 * Turns search data into the groups the UI shows. buildSearchResults converts each itinerary to a
 * SearchResult. It then passes the score object that matches the preferred type to
 * findMinimumResult to pick one result, and splits the rest into green routes and suggested
 * routes. Every output result carries a single type label, which replaces the label the mapped
 * result had.
 */
package search2

import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryRouteTemplate
import app.meep.domain.models.search.SearchResult
import app.meep.domain.models.search.SearchResultType
import app.meep.domain.models.search.SearchResultsData
import app.meep.domain.models.search.toSearchResult

/**
 * Finds the lowest-scoring itinerary and returns the first result with the same id value, or null
 * if none matches. On a tie, minByOrNull keeps the earlier itinerary. The minimum is recomputed
 * for each result checked.
 */
fun ArrayList<SearchResult>.findMinimumResult(
    itineraries: List<Itinerary>,
    scoringFunction: (Itinerary) -> Double
): SearchResult? {
    return firstOrNull { searchResult ->
        searchResult.id.value == itineraries.minByOrNull(scoringFunction)?.id?.value
    }
}

fun SearchResultsData.buildSearchResults(preferredSearchResultType: SearchResultType): SearchResultsUI {
    val allResults = this.itineraries.mapTo(ArrayList(), Itinerary::toSearchResult)

    // Types without a score object here get no preferred result. Example: if A has quickness 3 and
    // B has 1, FASTEST gives B labelled FASTEST.
    val preferredResult: SearchResult? = when (preferredSearchResultType) {
        SearchResultType.RECOMMENDED -> allResults.findMinimumResult(
            itineraries,
            MeepnessScore
        )?.copy(searchResultTypes = listOf(SearchResultType.RECOMMENDED))

        SearchResultType.FASTEST -> allResults.findMinimumResult(
            itineraries,
            QuicknessScore
        )?.copy(searchResultTypes = listOf(SearchResultType.FASTEST))

        SearchResultType.CHEAPEST -> allResults.findMinimumResult(
            itineraries,
            CheapnessScore
        )?.copy(searchResultTypes = listOf(SearchResultType.CHEAPEST))

        SearchResultType.WALK_LESS -> allResults.findMinimumResult(
            itineraries,
            WalkingDistanceScore
        )?.copy(searchResultTypes = listOf(SearchResultType.WALK_LESS))

        SearchResultType.FEWER_TRANSFERS -> allResults.findMinimumResult(
            itineraries,
            LegCountScore
        )?.copy(searchResultTypes = listOf(SearchResultType.FEWER_TRANSFERS))

        SearchResultType.GREENEST -> allResults.findMinimumResult(
            itineraries,
            EcofriendlinessScore
        )?.copy(searchResultTypes = listOf(SearchResultType.GREENEST))

        else -> null
    }

    // toMutableSet keeps the order and drops equal duplicates. The preferred result is removed, so
    // it appears in neither list, and green-route results are relabelled GREENEST.
    val suggestedResults = allResults.toMutableSet().apply {
        removeIf { it.id == preferredResult?.id }
    }.map {
        it.copy(searchResultTypes = listOf(SearchResultType.SUGGESTED))
    }.toList().partition { searchResult ->
        searchResult.itinerary.routeTemplate == ItineraryRouteTemplate.GreenRoute
    }.let { (greenResults, normalResults) ->
        greenResults.map {
            it.copy(searchResultTypes = listOf(SearchResultType.GREENEST))
        } to normalResults
    }

    return SearchResultsUI(
        preferredSearch = preferredResult,
        greenRoutes = ArrayList(suggestedResults.first),
        suggestedRoutes = suggestedResults.second
    )
}
