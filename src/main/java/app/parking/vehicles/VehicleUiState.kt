package app.parking.vehicles

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.parking.UserVehicle

/** The vehicle form's state: saving or loading, the vehicle being edited and the parking zones it may register in. */
data class VehicleUiState(
    val isLoading: Boolean = false,
    val selectedVehicle: UserVehicle? = null,
    val vehicles: List<CompanyZone> = emptyList(),
)
