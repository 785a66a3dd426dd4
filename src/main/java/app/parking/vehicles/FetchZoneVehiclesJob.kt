/*
 * Runs a ParkingPollFlow for a zone on behalf of VehicleListViewModel, then refreshes its list.
 * run sets Loading first, and ReloadCollector ignores the content of each emitted value.
 */
package app.parking.vehicles

import app.meep.domain.common.state.Resource
import app.parking.usecase.ParkingPollFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FetchZoneVehiclesJob(
    private val viewModel: VehicleListViewModel,
    private val zoneId: Long
) {
    suspend fun run() {
        viewModel._state.emit(VehicleListViewModel.VehicleListState.Loading)
        flow { ParkingPollFlow(viewModel.zoneRepository, zoneId).emitTo(this) }
            .collect(ReloadCollector(viewModel = viewModel))
    }

    internal class ReloadCollector(val viewModel: VehicleListViewModel) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every emission, whether success or failure, starts a fresh loadVehicles, so three
            // emissions start three list loads.
            viewModel.loadVehicles()
        }
    }
}
