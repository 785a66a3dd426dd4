package placesearch

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

import app.logging.AppLogger
import app.search.PlaceSearchApi
import app.search.SuggestionLocalSource

import location3.LocationRemoteSource

import network.awaitNetworkTimeout

import kotlin.coroutines.cancellation.CancellationException

/**
 * Searches place suggestions and resolves intermediate places, saving places
 * that [localStore] could not resolve.
 */
class PlaceSuggestionRepository(
    private val remoteSource: SuggestionLocalSource,
    private val localStore: PlaceSearchApi
) : LocationRemoteSource {

    override fun removeRecentSearch(query: String) {
        remoteSource.clear(query)
    }

    /**
     * Returns the place [localStore] resolves; only when that yields null is the suggestion
     * converted by [remoteSource] and saved, so a resolved place is never saved again.
     */
    override suspend fun addIntermediatePlace(suggestion: IntermediatePlaceSearchSuggestion): Place {
        val searchedPlace = localStore.resolveSuggestion(suggestion)
        if (searchedPlace != null) {
            return searchedPlace
        }

        val place = remoteSource.toPlace(suggestion) ?: return Place.EMPTY
        // Saved before returning so a later call for the same suggestion can be resolved by
        // [localStore].
        localStore.savePlace(place)
        return place
    }

    override suspend fun deleteOlderThan(id: Long) {
        return localStore.deleteOlderThan(id)
    }

    override suspend fun searchPlaces(
        query: String,
        bounds: CoordinateBounds?,
        coordinate: Coordinate?
    ): List<IntermediatePlaceSearchSuggestion> {
        // Any exception other than cancellation, including from the wait in awaitNetworkTimeout,
        // is logged and turned into an empty list, so callers cannot tell a failure from no
        // matches.
        return try {
            awaitNetworkTimeout()

            // Suggestions with an empty address are dropped; if all are dropped the result is
            // empty.
            remoteSource.searchSuggestions(query, bounds, coordinate)
                .filter { it.address.isNotEmpty() }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            AppLogger.instance.info(
                "Error obtaining suggestions: ${t.message}"
            )
            emptyList()
        }
    }
}
