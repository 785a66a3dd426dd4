package location3

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

/**
 * Remote place lookups and recent-search handling; deleteOlderThan drops the recent searches
 * stored before the given epoch millis.
 */
interface LocationRemoteSource {
    suspend fun addIntermediatePlace(suggestion: IntermediatePlaceSearchSuggestion): Place
    fun removeRecentSearch(query: String)
    suspend fun deleteOlderThan(minStorageDay: Long)
    suspend fun searchPlaces(query: String, localBox: CoordinateBounds?, coordinate: Coordinate?): List<IntermediatePlaceSearchSuggestion>
}
