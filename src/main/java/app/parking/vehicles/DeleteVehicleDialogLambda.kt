/*
 * Renders a ConfirmDismissDialog for one vehicle: dismissing clears the shared dialog state, and
 * confirming passes the captured vehicle to onConfirm.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.meep.domain.models.parking.UserVehicle

internal class DeleteVehicleDialogLambda(private val dialogState: MutableState<(@Composable () -> Unit)?>, private val onConfirm: (UserVehicle) -> Unit, private val vehicle: UserVehicle) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        ConfirmDismissDialog(
            onDismissRequest = remember { ClearDialogLambda(dialogState) },
            onConfirm = { onConfirm(vehicle) }
        )
    }
}
