/*
 * Saves a vehicle by collecting the statuses that VehicleStatusFlow emits for it with the view
 * model's validator. Each status sets the loading flag and the selected vehicle in state, and
 * success or failure then becomes a one-off command.
 */
package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import app.parking.usecase.VehicleStatusFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal fun AddVehicleViewModel.saveVehicle(
    vehicle: UserVehicle,
) = viewModelScope.launch {
    flow { VehicleStatusFlow(validator, vehicle).emitTo(this) }
        .collect { result ->
            _state.value = _state.value.copy(
                isLoading = result is Resource.Loading,
                selectedVehicle = vehicle,
            )
            // Loading and any other status only update state; just Success and Failure emit a
            // command, and a failure carries its error.
            if (result is Resource.Success) {
                _command.emit(AddVehicleViewModel.AddVehicleEffect.AddVehicleSuccess)
            } else if (result is Resource.Failure) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    selectedVehicle = vehicle,
                )
                _command.emit(AddVehicleViewModel.AddVehicleEffect.AddVehicleFailure(result.error))
            }
        }
}
