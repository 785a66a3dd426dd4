/*
 * Callable that launches cancelTrip on the view model's IO scope and, without waiting for it,
 * resets the dialog to None.
 */
package app.ondemand

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class StartCancellationAction(
    private val viewModel: TripTrackingViewModel,
    private val dialogState: MutableState<CancelDialogState>
) : () -> Unit {
    override fun invoke() {
        viewModel.ioCoroutineScope.launch { viewModel.cancelTrip() }
        dialogState.value = CancelDialogState.None
    }
}
