package app.realtime

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.transit.RouteId

interface RouteSource {

    fun refresh()
    /**
     * The vehicle positions in the bounds for the stops, routes and company zones of a zone.
     */
    suspend fun fetchArea(
        stopIds: List<String>,
        routeIds: List<RouteId>,
        bounds: CoordinateBounds,
        zoneName: String,
        companyZoneIds: List<CompanyZoneId>,
    ): Resource<Error, List<TelroVik>>
}
