/*
 * Forwards the vehicle status updates observed for the current reserve token into the given
 * collector, suspending until that flow ends.
 */
package app.ondemand

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun TripTrackingViewModel.flowCollect(collector: FlowCollector<Any?>, unit: Unit) {
    val updatesFlow = vehicleService.observeStatus(0L, companyZoneLegReserveToken.value)
    collector.emitAll(updatesFlow)
}
