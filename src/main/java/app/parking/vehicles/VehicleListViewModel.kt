/*
 * Drives the vehicle list screen through a VehicleListState that starts as Loading. loadVehicles
 * follows the user's presence: while the user is present, it collects getVehicles through
 * VehicleListCollector, and otherwise it emits NeedLogin. The activate and fetch jobs write into
 * _state and call loadVehicles to refresh it.
 */
package app.parking.vehicles

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.parking.UserVehicle
import app.meep.login.UserPresenceProvider
import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleRepositoryHolder
import kotlinx.coroutines.launch

class VehicleListViewModel(
    val userRepository: ParkingRepositoryHolder,
    val zoneRepository: ParkingPollHolder,
    val vehicleRepository: VehicleRepositoryHolder,
    val elvaNix: UserPresenceProvider,
) : BaseViewModel<VehicleListViewModel.VehicleListState, Unit>(initialState = VehicleListViewModel.VehicleListState.Loading) {
    init {
        // The first load starts at construction, so the screen gets data without an explicit call.
        loadVehicles()
    }

    fun loadVehicles() {
        viewModelScope.launch {
            _state.emit(VehicleListState.Loading)
            // The collect lambda suspends until the inner getVehicles collection finishes, so a
            // later presence value is not handled before then.
            elvaNix.observeUserPresence().collect {
                if (it) userRepository.repository.getVehicles()
                    .collect(VehicleListCollector(viewModel = this@VehicleListViewModel))
                else _state.emit(VehicleListState.NeedLogin)

            }
        }
    }

    /**
     * Success is the only state carrying data; Error keeps no error detail.
     */
    sealed class VehicleListState {
        data object Loading : VehicleListState()
        data class Success(val listVehicle: List<UserVehicle>) : VehicleListState()
        data object NeedLogin : VehicleListState()
        data object Error : VehicleListState()
    }

}
