package app.meep.api

import app.meep.domain.models.coordinate.Coordinate

/**
 * Looks up a [SimplePlace] for a coordinate.
 */
interface LocationLookup {
    /**
     * Looks up a place for the given coordinate, query and language.
     */
    suspend fun lookupLocation(coordinate: Coordinate, query: String, language: String): SimplePlace
}
