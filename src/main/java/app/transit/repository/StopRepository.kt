/*
 * Provides a trip's stops and stop-route search results through the LineRemoteSource contract,
 * backed by TripPlanApi. getStops follows the Resource pass-through pattern. getStopRoutes calls a
 * geocode endpoint that returns a plain list, not a Resource, so it turns thrown exceptions into
 * failures itself.
 */
package app.transit.repository

import app.meep.data.sourcesImpl.remote.models.resources.toStopRoutes
import app.meep.data.sourcesImpl.remote.models.stop.toStop
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes
import sources.LineRemoteSource
import remote.api.TripPlanApi

class StopRepository(
    private val remote: TripPlanApi
) : LineRemoteSource {

    override suspend fun getStops(agency: String, tripId: String): Resource<Error, List<Stop>> {
        return when (val resource = remote.getTripStops(tripId, agency)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map { network ->
                network.toStop()
            })
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    override suspend fun getStopRoutes(
        agency: String,
        query: String,
        routeIds: List<CompanyZone>
    ): Resource<Error, List<StopRoutes>> {
        // Any failure of the call or the mapping is reported as a network error
        return try {
            val networks = remote.geocode(query, agency)
            // Results that toStopRoutes cannot map against routeIds become null and are dropped;
            // an empty geocode result gives an empty Success.
            val result = networks.map { it.toStopRoutes(routeIds) }.filterNotNull()

            Resource.Success(result)
        } catch (e: Exception) {
            Resource.Failure(Error.Network(e))
        }
    }

}
