package app.parking.usecase

import vehicleservice.VehicleService

/**
 * Dependency holder for FavouriteVehicleFlow.
 */
class FavouriteVehicleHolder(
    val repository: VehicleService
)
