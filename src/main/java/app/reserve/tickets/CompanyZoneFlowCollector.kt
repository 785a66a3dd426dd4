/*
 * Forwards every item of reserveApi.observeReserve for the given token and nullable companyId into
 * the caller's collector, and suspends until that source flow completes, so invoke returns only
 * after the last item is emitted.
 */
package app.reserve.tickets

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CompanyZoneFlowCollector(
    private val owner: ReserveFlowDependencies,
    private val companyId: String?
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Error, Reserve>>, token: String) {
        collector.emitAll(
            owner.reserveApi.observeReserve(
                token,
                companyId,
            )
        )
    }
}
