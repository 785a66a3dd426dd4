/*
 * Fetches remote place suggestions for a query and turns a chosen one into a Place. search reads
 * the current map bounds and the last known coordinate, passes them with the query to
 * placesSearchRepository.searchPlaces, and emits the mapped list once. resolvePlace rebuilds an
 * IntermediatePlaceSearchSuggestion from the suggestion and gets a Place from
 * addIntermediatePlace. It passes that Place to placeStore.fetchPlace before returning it.
 */
package app.search.suggestions

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import location.LocationSource
import app.logging.AppLogger
import mapdata.MapStateRepository
import location3.LocationRemoteSource
import app.search3.SearchSuggestionSource
import trip.api.PlaceApi

/**
 * The [PlacesSearchSuggestionsProvider] provides a set of results that consists of locations having
 * [SearchSuggestion.Type.PLACE].
 */
class PlacesSearchSuggestionsProvider(
    private val mapState: MapStateRepository,
    private val locationProvider: LocationSource,
    private val placesSearchRepository: LocationRemoteSource,
    private val placeStore: PlaceApi,
) : SearchSuggestionSource() {
    private val type = SearchSuggestion.Type.PLACE
    private val priority = 3

    /**
     * The value 3 is exposed as offset. This source overrides offset, while the other two sources
     * override limit.
     */
    override val offset: Int = priority
    override val suggestionType: SearchSuggestion.Type = type

    override suspend fun resolvePlace(suggestion: SearchSuggestion): Place {
        if (suggestion !is SearchSuggestion.Place) {
            AppLogger.info("PlacesSearchSuggestionsProvider can only process SearchSuggestion.Place")
            return Place.EMPTY
        }

        // also runs fetchPlace as a side step, and the Place from addIntermediatePlace is still
        // what gets returned.
        return placesSearchRepository.addIntermediatePlace(
            IntermediatePlaceSearchSuggestion(
                id = suggestion.id.value,
                address = suggestion.address,
                primaryAddress = suggestion.primaryAddress,
                secondaryAddress = suggestion.secondaryAddress,
            ),
        ).also { placeStore.fetchPlace(it) }
    }

    override fun search(query: String): Flow<List<SearchSuggestion.Place>> = flow {
        // These are read inside the flow builder, so each collection uses the bounds and
        // coordinate current at that moment, not those from when search was called.
        val bounds = mapState.bounds
        val coordinate = locationProvider.lastKnownCoordinate()
        val places = placesSearchRepository.searchPlaces(
            query,
            bounds,
            coordinate,
        )
        emit(
            places.map {
                // googlePlaceId is always null here, and the id carries the value from the search
                // result.
                SearchSuggestion.Place(
                    id = PlaceId(it.id),
                    address = it.address,
                    primaryAddress = it.primaryAddress,
                    secondaryAddress = it.secondaryAddress,
                    googlePlaceId = null,
                )
            },
        )
    }
}
