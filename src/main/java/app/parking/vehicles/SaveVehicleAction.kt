package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.launch

internal fun SaveVehicleAction.invoke(
    vehicle: UserVehicle,
) = viewModelScope.launch {
    // selectedVehicle is set to the vehicle being saved on every emission, so the input stays in
    // state while it is validated.
    validator
        .validateVehicle(vehicle)
        .collect { result ->
            state.value = state.value.copy(
                isLoading = result is Resource.Loading,
                selectedVehicle = vehicle,
            )
            if (result is Resource.Success) {
                command.emit(AddVehicleSuccess)
            } else if (result is Resource.Failure) {
                // Loading is turned off before the failure command, so collectors see the finished
                // state when they handle it.
                state.value = state.value.copy(
                    isLoading = false,
                    selectedVehicle = vehicle,
                )
                command.emit(AddVehicleFailure(result.error))
            }
        }
}
