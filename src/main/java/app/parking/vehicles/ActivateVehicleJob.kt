/*
 * Marks a vehicle as the active one for a zone, then refreshes the list held by
 * VehicleListViewModel. run first pushes Loading into the view model's state, then runs a flow
 * built on collectVehicleResource through ActivateVehicleCollector. The collector reloads the
 * whole list on success and emits the Error state on failure.
 */
package app.parking.vehicles

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.parking.UserVehicle
import app.parking.usecase.collectVehicleResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ActivateVehicleJob(
    private val viewModel: VehicleListViewModel,
    private val zoneId: Long,
    private val vehicle: UserVehicle,
) {
    suspend fun run() {
        viewModel._state.emit(VehicleListViewModel.VehicleListState.Loading)
        // The vehicle is saved as the active one
        val updatedVehicle = vehicle.copy(favourite = true)
        // The flow builder is cold, so collectVehicleResource runs only once collect subscribes
        // below, and ActivateVehicleCollector receives what it emits.
        flow { collectVehicleResource(viewModel.vehicleRepository, zoneId, updatedVehicle) }
            .collect(ActivateVehicleCollector(viewModel = viewModel))
    }

    internal class ActivateVehicleCollector(val viewModel: VehicleListViewModel) :
        FlowCollector<Resource<Error, UserVehicle>> {
        override suspend fun emit(value: Resource<Error, UserVehicle>) {
            val isLoading = value is Resource.Loading
            // A Loading emission matches neither branch, so the Loading state set by run stays in
            // place.
            if (value is Resource.Success) {
                val it = value.data
                // The returned vehicle is not put into state; the whole list is fetched again, and
                // loadVehicles emits Loading again itself.
                viewModel.loadVehicles()
            } else if (value is Resource.Failure) {
                val err = value.error
                viewModel._state.emit(VehicleListViewModel.VehicleListState.Error)
            }
        }
    }
}
