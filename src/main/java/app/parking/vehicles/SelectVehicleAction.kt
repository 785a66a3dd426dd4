/*
 * Sets the form's selected vehicle from the repository's vehicle list, storing the entry whose id
 * matches, or null if none does.
 */
package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun AddVehicleViewModel.loadVehicle(
    vehicleId: Long,
) = viewModelScope.launch {
    // The form asks on each composition: a vehicle already selected is not fetched again.
    if (currentState.selectedVehicle?.id == vehicleId) return@launch
    // Skips Loading emissions so that only the first settled result is read, after which the flow
    // is no longer collected.
    useCase
        .repository
        .getVehicles()
        .first { it !is Resource.Loading }
        .let { result ->
            if (result is Resource.Success) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    selectedVehicle = result.data.find { it.id == vehicleId },
                )
            } else if (result is Resource.Failure) {
                result.error
            }
        }
}
