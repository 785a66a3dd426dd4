/*
 * Maps list results from the vehicle repository into VehicleListViewModel's state. A Success
 * carries its list into VehicleListState.Success, and a Failure becomes the bare Error state,
 * dropping the error value.
 */
package app.parking.vehicles

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleListCollector(val viewModel: VehicleListViewModel) :
    FlowCollector<Resource<Error, List<UserVehicle>>> {
    override suspend fun emit(value: Resource<Error, List<UserVehicle>>) {
        val isLoading = value is Resource.Loading
        // Loading emissions change nothing, so the Loading state already emitted by loadVehicles
        // stays visible until a result arrives.
        if (value is Resource.Success) {
            val it = value.data
            viewModel._state.emit(VehicleListViewModel.VehicleListState.Success(it))
        } else if (value is Resource.Failure) {
            val err = value.error
            viewModel._state.emit(VehicleListViewModel.VehicleListState.Error)
        }
    }
}
