package app.meep.vtc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TimeoutCollectCoroutine(private val viewModel: TripPlanViewModel<*>) {

    suspend fun execute(emit: FlowCollector<Any?>) {
        // Polls every 15000 ms (15 seconds), forwarding each result until the collector is
        // cancelled.
        emit.emitAll(viewModel.pricingRepository.poll(15000L, viewModel.companyZoneLegReserveToken))
    }
}
