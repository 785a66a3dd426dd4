/*
 * Forwards every TripStatus resource from observeStatus, called with 15000L and the reserve token,
 * into the supplied collector. The Unit argument is ignored, and emitAll suspends until that flow
 * ends.
 */
package app.meep.vtc

import kotlinx.coroutines.flow.FlowCollector
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.flow.emitAll

internal class TimeoutCollectCoroutine(private val viewModel: TripPlanViewModel) :
    suspend (FlowCollector<Resource<Error, TripStatus>>, Unit) -> Unit {

    override suspend fun invoke(emit: FlowCollector<Resource<Error, TripStatus>>, value: Unit) {
        emit.emitAll(viewModel.pricingRepository.observeStatus(15000L, viewModel.companyZoneLegReserveToken))
    }
}
