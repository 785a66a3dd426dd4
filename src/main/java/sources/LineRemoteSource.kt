package sources

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes

/**
 * Remote stops of an agency: the stops of a trip and the stops (with their routes) that match a query.
 */
interface LineRemoteSource {

    suspend fun getStops(agency: String, tripId: String): Resource<Error, List<Stop>>

    suspend fun getStopRoutes(agency: String, query: String, routeIds: List<CompanyZone>): Resource<Error, List<StopRoutes>>
}
