/*
 * Handles add-vehicle effects passed to a suspend callback. A success effect calls onDismiss at
 * once, and a failure effect maps its error to a string with the context and shows it through the
 * snackbar host. Any other effect does nothing.
 */
package app.parking.vehicles

import android.content.Context
import app.meep.format.ErrorMessageMapper.getErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarsHostState

// Closes the screen on success, shows the error message on failure.
internal class VehicleActionHandler(private val onDismiss: () -> Unit, private val scope: CoroutineScope, private val repository: SnackbarsHostState, private val context: Context) : suspend (CoroutineScope, AddVehicleViewModel.AddVehicleEffect) -> Unit {
    public override suspend operator fun invoke(effectScope: CoroutineScope, effect: AddVehicleViewModel.AddVehicleEffect) {
        if (effect is AddVehicleViewModel.AddVehicleEffect.AddVehicleSuccess) {
            onDismiss()
        } else if (effect is AddVehicleViewModel.AddVehicleEffect.AddVehicleFailure) {
            // The error is shown from the captured scope, not from effectScope, so invoke returns
            // without waiting for the message to be mapped or shown.
            scope.launch {
                val message: String = effect.error.getErrorMessage(context);
                repository.showError(message);
            }
        }
    }
}
