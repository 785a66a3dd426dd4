package location3

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion
import java.io.Serializable

/**
 * Remote place lookups and recent-search handling; getPlaceById may return null when nothing
 * matches.
 */
interface LocationRemoteSource {
    suspend fun addIntermediatePlace(suggestion: IntermediatePlaceSearchSuggestion): Serializable
    fun removeRecentSearch(query: String)
    suspend fun getPlaceById(id: Long): Any?
    suspend fun searchPlaces(query: String, localBox: CoordinateBounds, coordinate: Coordinate): Serializable
}
