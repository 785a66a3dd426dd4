/*
 * Declares synchronous lookups of place suggestions for a query and their conversion to places.
 */
package app.search

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.searchSuggestions.IntermediatePlaceSearchSuggestion

interface SuggestionLocalSource {
    /**
     * The bounds and the search coordinate are both nullable, so a search can run without either.
     */
    fun searchSuggestions(
        query: String,
        lngLatBounds: CoordinateBounds?,
        searchCoordinate: Coordinate?
    ): ArrayList<IntermediatePlaceSearchSuggestion>
    fun clear(fromQuery: String?)
    fun toPlace(suggestion: IntermediatePlaceSearchSuggestion): Place?
}
