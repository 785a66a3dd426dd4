package api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.Pattern

/**
 * The patterns of a route of a zone, kept after the first request.
 */
interface ZoneUpdateApi {

    suspend fun updateZone(lineId: String, patternId: String): Resource<Error, List<Pattern>>
}
