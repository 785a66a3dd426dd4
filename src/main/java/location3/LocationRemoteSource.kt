package location3

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion
import java.io.Serializable

/**
 * Remote place lookups and recent-search handling; deleteOlderThan drops the recent searches
 * stored before the given epoch millis.
 */
interface LocationRemoteSource {
    suspend fun addIntermediatePlace(suggestion: IntermediatePlaceSearchSuggestion): Serializable
    fun removeRecentSearch(query: String)
    suspend fun deleteOlderThan(minStorageDay: Long): Any?
    suspend fun searchPlaces(query: String, localBox: CoordinateBounds, coordinate: Coordinate): Serializable
}
