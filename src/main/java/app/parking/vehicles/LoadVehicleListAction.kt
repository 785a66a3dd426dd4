/*
 * Collects the vehicle lists that ParkingZoneFlow emits from the view model's repository, copying
 * each one into the view model's state as its vehicles.
 */
package app.parking.vehicles

import app.parking.usecase.ParkingZoneFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal class LoadVehicleListAction(private val viewModel: AddVehicleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    flow { ParkingZoneFlow(vehicleRepository).emitTo(this) }.collect { vehicles ->
        _state.value = _state.value.copy(
            vehicles = vehicles,
        )
    }
}
}
