/*
 * Switches the shared dialog action state to DeleteVehicle, which carries no vehicle of its own.
 */
package app.parking.vehicles

import androidx.compose.runtime.MutableState

internal class SetDeleteActionLambda(private val state: MutableState<VehicleDialogAction>) : () -> Unit {
    public override operator fun invoke() {
        state.value = VehicleDialogAction.DeleteVehicle
    }
}
