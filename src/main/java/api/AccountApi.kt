package api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopTimeInfo

/**
 * The routes calling at a stop of a zone (kept after the first request) and their next times at that stop.
 */
interface AccountApi {

    suspend fun changePassword(zoneName: String, stopId: String): Resource<Error, List<StopTimeInfo>>

    suspend fun deleteAccount(zoneName: String, stopId: String): Resource<Error, List<Route>>
}
