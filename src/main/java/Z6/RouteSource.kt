package Z6

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.transit.RouteId

interface RouteSource {

    fun refresh()
    /**
     * Suspending call, so it must be invoked from a coroutine.
     */
    suspend fun fetchArea(
        stops: List<String>,
        waypoints: List<RouteId>,
        bounds: CoordinateBounds,
        lat: String,
        lon: ArrayList<CompanyZoneId>,
    ): Resource<Error, List<TelroVik>>
}
