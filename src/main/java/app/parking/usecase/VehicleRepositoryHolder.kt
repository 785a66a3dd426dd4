/*
 * Wraps a VehicleService so collectVehicleResource can reach it.
 */
package app.parking.usecase

import vehicleservice.VehicleService

class VehicleRepositoryHolder(
    val repository: VehicleService
)
