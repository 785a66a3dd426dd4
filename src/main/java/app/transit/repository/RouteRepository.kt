/*
 * Wraps TripPlanApi route and stop-time calls in the ParkingSource contract, converting network
 * models into domain Route and StopTimeInfo values. Every method follows the same shape: Loading
 * and Failure from the remote Resource pass straight through, and only Success bodies are mapped.
 * The stopIds list of CompanyZone values goes only to the toRoute mappings, never to the remote
 * calls, and StopTimeInfoComparator sets the order of stop times.
 */
package app.transit.repository

import app.meep.data.sourcesImpl.remote.models.stop.toStopTimeInfo
import app.meep.data.sourcesImpl.remote.models.transit.toRoute
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopTimeInfo
import sources.ParkingSource
import remote.api.TripPlanApi

class RouteRepository(
    private val remote: TripPlanApi
) : ParkingSource {

    override suspend fun getRoutes(
        agency: String,
        routeIds: List<CompanyZoneId>?,
        stopIds: List<CompanyZone>
    ): Resource<Error, List<Route>> {
        // routeIds may be null and is forwarded as is; stopIds is used only when each network
        // route is mapped.
        return when (val resource = remote.getRoutes(agency, routeIds)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map { network ->
                network.toRoute(stopIds)
            })
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    override suspend fun getRoute(
        agency: String,
        routeId: String,
        stopIds: List<CompanyZone>
    ): Resource<Error, Route> {
        return when (val resource = remote.getRoute(agency, routeId)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // A route body that toRoute cannot map yields null, which is reported as
                // Error.NotFound.
                val route = resource.data.toRoute(stopIds)
                if (route != null) Resource.Success(route)
                else Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    override suspend fun getStopTimeInfos(
        stopId: String,
        routeId: String,
        directionIds: List<Route>
    ): Resource<Error, List<StopTimeInfo>> {
        // Entries whose toStopTimeInfo mapping returns null are dropped before sorting, so the
        // result can be shorter than the remote list. The rest are ordered by ascending realtime
        // departure through StopTimeInfoComparator.
        return when (val resource = remote.getStopTimes(routeId, stopId)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map { network ->
                network.toStopTimeInfo(stopId, directionIds)
            }.filterNotNull().sortedWith(StopTimeInfoComparator()))
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    /**
     * Routes come from the stop's route list, mapped one by one as in getRoutes.
     */
    override suspend fun getRoutesForStop(
        agency: String,
        stopId: String,
        stopIds: List<CompanyZone>
    ): Resource<Error, List<Route>> {
        return when (val resource = remote.getStopRoutes(agency, stopId)) {
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map { network ->
                network.toRoute(stopIds)
            })
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

}
