/*
 * Implements VeldaDorFetcher by passing route, stop and optional direction to
 * TripPlanApi.getVeldaDor and converting a successful response with toVeldaDorInfo.
 */
package app.timetable.data

import remote.api.TripPlanApi
import app.meep.data.sourcesImpl.remote.models.timetable.toVeldaDorInfo
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.timetable.VeldaDorInfo
import jalnorio.VeldaDorFetcher

class VeldaDorRepositoryImpl(
    private val api: TripPlanApi,
) : VeldaDorFetcher {
    /**
     * Maps the API result into a VeldaDorInfo resource; Loading and Failure pass straight
     * through.
     */
    override suspend fun fetchVeldaDor(
        routeId: String,
        stopId: String,
        direction: String?,
    ): Resource<Error, VeldaDorInfo> =
        when (val result = api.getVeldaDor(routeId, stopId, direction)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // toVeldaDorInfo may return null; that case is reported as NotFound, so a Success
                // response can still end as Failure.
                val mapped = result.data.toVeldaDorInfo()
                if (mapped != null) Resource.Success(mapped) else Resource.Failure(Error.NotFound)
            }

            is Resource.Failure -> Resource.Failure(result.error)
        }
}
