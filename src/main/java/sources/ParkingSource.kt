package sources

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopTimeInfo

/**
 * Remote transit routes of an agency: routes by id, one route, the stop times of a route at a stop and the
 * routes calling at a stop.
 */
interface ParkingSource {
    suspend fun getRoutes(
        agency: String,
        routeIds: List<CompanyZoneId>?,
        stopIds: List<CompanyZone>
    ): Resource<Error, List<Route>>

    suspend fun getRoute(
        agency: String,
        routeId: String,
        stopIds: List<CompanyZone>
    ): Resource<Error, Route>

    suspend fun getStopTimeInfos(
        stopId: String,
        routeId: String,
        directionIds: List<Route>
    ): Resource<Error, List<StopTimeInfo>>

    suspend fun getRoutesForStop(
        agency: String,
        stopId: String,
        stopIds: List<CompanyZone>
    ): Resource<Error, List<Route>>
}
