/*
 * Caps how many suggestions of each type are kept; typePriorities drops current location and
 * favourites and keeps the order RECENT, TRANSIT_STOP, PLACE, which serves as their ranking.
 */
package app.search.merge

import app.meep.domain.models.searchSuggestions.SearchSuggestion

object SearchSuggestionConstants {
    val defaultSelection = mapOf<SearchSuggestion.Type, Int>(
        SearchSuggestion.Type.CURRENT_LOCATION to 1,
        SearchSuggestion.Type.FAVOURITE to 2,
        SearchSuggestion.Type.RECENT to 5,
        SearchSuggestion.Type.TRANSIT_STOP to 3,
        SearchSuggestion.Type.PLACE to 5,
    )

    val typePriorities = defaultSelection.minus(AlwaysFirst)
}

private val AlwaysFirst = arrayOf(
    SearchSuggestion.Type.CURRENT_LOCATION,
    SearchSuggestion.Type.FAVOURITE,
)
