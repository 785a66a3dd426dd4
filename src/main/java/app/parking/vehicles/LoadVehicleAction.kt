package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Collects until viewModelScope is cancelled, so every emission for this vehicleId emits one more
 * command.
 */
internal fun LoadVehicleAction.invoke(
    vehicleId: Long,
) = viewModelScope.launch {
    vehicleRepository
        .observeVehicle(vehicleId)
        .collect {
            // Every emitted resource is reported as the same command
            command.emit(AddVehicleSuccess)
        }
}
