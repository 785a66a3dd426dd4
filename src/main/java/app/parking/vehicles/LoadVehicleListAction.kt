package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Keeps collecting for the ViewModel's lifetime, and each emission replaces the whole vehicles
 * field of state.
 */
internal fun LoadVehicleListAction.invoke() = viewModelScope.launch {
    vehicleRepository.observeVehicles().collect { vehicles ->
        state.value = state.value.copy(
            vehicles = vehicles,
        )
    }
}
