package app.parking.vehicles

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.meep.domain.models.parking.UserVehicle

internal class VehicleClickHandler(private val screenState: UserVehicleScreenState, private val navigator: SoftwareKeyboardController?, private val onSelect: (UserVehicle) -> Unit, private val dialogState: MutableState<(@Composable () -> Unit)?>) : (UserVehicle) -> Unit {
    public override operator fun invoke(vehicle: UserVehicle) {
        // Only a signed-in session with a valid screen state selects at once, after navigator.hide()
        // if a navigator exists.
        if (screenState.session.isSignedIn() && screenState.isValid()) {
            navigator?.hide();
            onSelect(vehicle)
        } else {
            // Otherwise the selection goes through a confirmation dialog.
            dialogState.value = composableLambdaInstance(-1655240621, true, DeleteVehicleDialogLambda(dialogState, onSelect, vehicle)) as (@Composable () -> Unit)
        }
    }
}
