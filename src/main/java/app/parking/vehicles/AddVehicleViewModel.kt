/*
 * Holds the add or edit vehicle form as VehicleUiState and reports the outcome of a deletion as
 * one-shot AddVehicleEffect values. Creating the view model starts LoadVehicleListAction in
 * viewModelScope. deleteVehicle collects a ParkingPollFlow for the given id and turns each
 * emission into a success or failure effect on _command.
 */
package app.parking.vehicles

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.parking.usecase.AutoRegisterZoneHolder
import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleStatusHolder
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.parking.usecase.ParkingPollFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AddVehicleViewModel(
    val useCase: ParkingRepositoryHolder,
    val validator: VehicleStatusHolder,
    val zoneRepository: ParkingPollHolder,
    val vehicleRepository: AutoRegisterZoneHolder,
) : BaseViewModel<VehicleUiState, AddVehicleViewModel.AddVehicleEffect>(initialState = VehicleUiState()) {
    init {
        // Loading starts as soon as the view model is built, and viewModelScope cancels it when
        // the view model is cleared.
        viewModelScope.launch(
            block = LoadVehicleListAction(viewModel = this))
    }

    /** Deletes the vehicle; the delete's empty answer is its success, which closes the form. */
    fun deleteVehicle(id: Long) = viewModelScope.launch {
        flow { ParkingPollFlow(zoneRepository, id).emitTo(this) }.collect { result ->
            val error = (result as? Resource.Failure<*>)?.error as? Error
            // One effect is emitted per flow emission, so a flow emitting twice sends two effects.
            _command.emit(if (error == null || error is Error.EmptyBody) AddVehicleEffect.AddVehicleSuccess else AddVehicleEffect.AddVehicleFailure(error))
        }
    }

    /**
     * Effects travel on _command, separate from the VehicleUiState kept as state.
     */
    sealed class AddVehicleEffect {
        data object AddVehicleSuccess : AddVehicleEffect()
        data class AddVehicleFailure(val error: app.meep.domain.common.state.Error) :
            AddVehicleEffect()
    }
}
