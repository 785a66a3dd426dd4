package app.suggestions

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.resource.StopResource

/** Finds transit stops for the search suggestions: by text near a coordinate, or one stop by id or code. */
interface StopSuggestionsProvider {
    suspend fun findNearbyStops(query: String, coordinate: Coordinate?, minResults: Int): List<StopResource>

    suspend fun fetchStopName(queryableId: String?, queryableName: String?): StopResource?
}
