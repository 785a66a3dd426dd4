package app.parking.vehicles

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.parking.usecase.AutoRegisterZoneHolder
import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleStatusHolder
import kotlinx.coroutines.launch

class AddVehicleViewModel(
    val useCase: ParkingRepositoryHolder,
    val validator: VehicleStatusHolder,
    val zoneRepository: ParkingPollHolder,
    val vehicleRepository: AutoRegisterZoneHolder,
) : BaseViewModel<VehicleUiState, AddVehicleViewModel.AddVehicleEffect>(initialState = VehicleUiState()) {
    init {
        // The vehicle list loads as soon as the view model is created, before any screen
        // interaction.
        viewModelScope.launch(
            block = LoadVehicleListAction(viewModel = this))
    }

    sealed class AddVehicleEffect {
        data object AddVehicleSuccess : AddVehicleEffect()
        /**
         * Failure carries the domain error so the screen can report why adding failed.
         */
        data class AddVehicleFailure(val error: app.meep.domain.common.state.Error) :
            AddVehicleEffect()
    }
}
