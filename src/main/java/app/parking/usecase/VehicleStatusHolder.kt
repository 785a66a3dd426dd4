package app.parking.usecase

import vehicleservice.VehicleService

/**
 * Dependency holder for VehicleStatusFlow.
 */
class VehicleStatusHolder(
    val repository: VehicleService
)
