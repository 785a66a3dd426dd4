package app.search

import app.meep.domain.models.Place
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion
import java.io.Serializable

/**
 * Every call returns Any?, so callers must cast or check the result type themselves.
 */
interface PlaceSearchApi {
    suspend fun deleteOlderThan(minStorageDay: Long): Any?
    suspend fun savePlace(place: Place): Any?
    suspend fun saveSuggestions(suggestions: List<IntermediatePlaceSearchSuggestion>): Any?
    suspend fun clearHistory(): Any?
    suspend fun resolveSuggestion(suggestion: IntermediatePlaceSearchSuggestion): Any?
}
