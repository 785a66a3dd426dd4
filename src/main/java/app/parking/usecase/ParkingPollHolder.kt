package app.parking.usecase

import vehicleservice.VehicleService

/**
 * Dependency holder for ParkingPollFlow.
 */
class ParkingPollHolder(
    val repository: VehicleService
)
