/*
 * Either no pending action or a request to delete the given UserVehicle.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.UserVehicle

sealed class VehicleAction {
    data object None : VehicleAction()
    data class DeleteVehicle(val userVehicle: UserVehicle) : VehicleAction()
}
