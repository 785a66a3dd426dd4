/*
 * Resets the shared vehicle action state to None, clearing any pending action.
 */
package app.parking.vehicles

import androidx.compose.runtime.MutableState

internal class SetIdleStateLambda(private val state: MutableState<VehicleAction>) : () -> Unit {
    public override operator fun invoke() {
        state.value = VehicleAction.None
    }
}
