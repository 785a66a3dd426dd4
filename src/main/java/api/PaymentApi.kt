package api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes

/**
 * The stops of a trip of a zone (kept after the first request) and the stops, with their routes, that match a
 * search text.
 */
interface PaymentApi {

    suspend fun addPaymentMethod(zoneName: String, tripId: String): Resource<Error, List<Stop>>

    suspend fun removePaymentMethod(query: String): Resource<Error, List<StopRoutes>>
}
