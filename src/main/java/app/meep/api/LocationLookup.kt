package app.meep.api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Estimation
import app.meep.domain.models.coordinate.Coordinate

/**
 * Looks up a fare estimation for a coordinate.
 */
interface LocationLookup {
    /**
     * Looks up a place for the given coordinate, query and language.
     */
    suspend fun lookupLocation(coordinate: Coordinate, query: String, language: String): Resource<Error, Estimation>
}
