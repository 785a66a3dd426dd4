/*
 * Marks a vehicle as pending deletion by storing a DeleteVehicle action that holds it in the
 * shared action state.
 */
package app.parking.vehicles

import androidx.compose.runtime.MutableState
import app.meep.domain.models.parking.UserVehicle

internal class SelectVehicleLambda(private val state: MutableState<VehicleAction>) : (UserVehicle) -> Unit {
    public override operator fun invoke(vehicle: UserVehicle) {
        state.value = VehicleAction.DeleteVehicle(vehicle)
    }
}
