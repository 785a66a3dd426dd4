package app.parking.usecase

import vehicleservice.VehicleService

/**
 * Holds the vehicle repository.
 */
class ParkingRepositoryHolder(
    val repository: VehicleService
)
