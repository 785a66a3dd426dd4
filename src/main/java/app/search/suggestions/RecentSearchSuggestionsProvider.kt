/*
 * Supplies recent-place suggestions from a stored list, filtered to the current map bounds, and
 * keeps that list ordered most recent first and capped at 20 entries. search converts stored
 * places into Recent suggestions, and resolvePlace maps a chosen suggestion back to its stored
 * Place. fetchPlace and removeRecent each read the whole list, change it and save it back.
 */
package app.search.suggestions

import app.logging.AppLogger
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.search.PlaceSearchApi
import app.search3.SearchSuggestionSource
import geo.MeepPolyUtil
import mapdata.MapStateRepository
import trip.api.PlaceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecentSearchSuggestionsProvider(
    private val searchArea: MapStateRepository,
    private val boundsFilter: MeepPolyUtil,
    private val recentStore: PlaceSearchApi
) : SearchSuggestionSource(), PlaceApi {
    override val suggestionType = SearchSuggestion.Type.RECENT

    override val limit: Int
        get() = 0

    override fun search(query: String): Flow<List<SearchSuggestion.Recent>> {
        return flow {
            val recentPlaces = recentStore.getSuggestions()

            val inBoundsRecents = recentPlaces.filter {
                // When the map has no bounds, every recent place passes the filter.
                val bounds = searchArea.bounds

                if (bounds != null) {
                    boundsFilter.containsCoordinate(bounds, it.coordinate)
                } else {
                    true
                }
            }

            // A null fullAddress becomes an empty string, and the last field is always null here.
            emit(inBoundsRecents.map {
                SearchSuggestion.Recent(
                    it.id,
                    it.fullAddress ?: "",
                    it.primaryAddress,
                    it.secondaryAddress,
                    null
                )
            })
        }
    }

    override suspend fun resolvePlace(suggestion: SearchSuggestion): Place {
        if (suggestion !is SearchSuggestion.Recent) {
            AppLogger.info("RecentSearchSuggestionsProvider can only process SearchSuggestion.Recent")
            return Place.EMPTY
        }


        val recentPlaceSuggestions = recentStore.getSuggestions()

        // Matches by id, and the first matching entry wins.
        val foundSuggestion = recentPlaceSuggestions.firstOrNull { it.id == suggestion.id }

        return if (foundSuggestion != null) {
            foundSuggestion
        } else {
            AppLogger.info("Place not found among recentPlaceSuggestions")
            // The fallback keeps the suggestion's id and address but has an empty coordinate.
            Place(
                suggestion.id,
                suggestion.address,
                coordinate = Coordinate.empty
            )
        }
    }

    override suspend fun fetchPlace(place: Place) {
        val prunedSearchList = recentStore.getSuggestions().toMutableList()

        // Relies on Place equality, and only the first equal entry is removed, so a repeated place
        // moves to the front instead of appearing twice.
        if (prunedSearchList.contains(place)) {
            prunedSearchList.remove(place)
        }

        // add to top of the list
        prunedSearchList.add(0, place)

        // For example, 20 stored places plus a new one make 21, and the oldest one at the end is
        // dropped.
        val updatedList = prunedSearchList.take(20)

        return recentStore.saveSuggestions(updatedList)
    }

    suspend fun removeRecent(placeId: String) {
        val prunedSearchList = recentStore.getSuggestions().toMutableList()

        // Compares the raw string against id.value and removes only the first match. The following
        // take(20) only trims lists already longer than 20.
        prunedSearchList.find { it.id.value == placeId }?.let {
            prunedSearchList.remove(it)
        }

        val updatedList = prunedSearchList.take(20)

        return recentStore.saveSuggestions(updatedList)
    }
}
