package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.launch

internal fun SelectVehicleAction.invoke(
    vehicleId: Long,
) = viewModelScope.launch {
    // Each emission first clears selectedVehicle, so a Loading or Failure result leaves no earlier
    // selection behind.
    useCase
        .repository
        .observeVehicles()
        .collect { result ->
            state.value = state.value.copy(
                isLoading = result is Resource.Loading,
                selectedVehicle = null,
            )
            // find returns null when no vehicle has this vehicleId, so the selection then stays
            // cleared.
            if (result is Resource.Success) {
                state.value = state.value.copy(
                    isLoading = false,
                    selectedVehicle = result.data.find { it.id == vehicleId },
                )
            } else if (result is Resource.Failure) {
                result.error
            }
        }
}
