package sources

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.LinePattern
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.stop.StopTime

/**
 * Remote line patterns of a zone: one pattern with its trips, the patterns of a route and the stop times of a trip.
 */
interface StopRemoteSource {

    suspend fun getLinePattern(lineId: String, patternId: String): Resource<Error, LinePattern>

    suspend fun getPatterns(agency: String, routeId: String): Resource<Error, List<Pattern>>

    suspend fun getStopTimes(tripId: String, stopId: String): Resource<Error, List<StopTime>>
}
