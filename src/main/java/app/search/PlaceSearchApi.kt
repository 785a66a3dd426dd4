/*
 * Declares suspending reads and writes for locally kept places and search suggestions.
 */
package app.search

import app.meep.domain.models.Place
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

/**
 * Local store of recent searches and saved suggestion places.
 */
interface PlaceSearchApi {
    suspend fun deleteOlderThan(minStorageDay: Long)
    suspend fun savePlace(place: Place)
    suspend fun saveSuggestions(list: List<Place>)
    suspend fun getSuggestions(): List<Place>
    /**
     * The result is nullable: a suggestion may yield no Place, so callers must handle null.
     */
    suspend fun resolveSuggestion(suggestion: IntermediatePlaceSearchSuggestion): Place?
}
