package app.ondemand

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class StartLoadAction(
    private val viewModel: TripTrackingViewModel,
    private val loadingState: MutableState<CancelDialogState>
) : () -> Unit {

    /**
     * Starts the trip cancellation in the background and closes the dialog.
     */
    override fun invoke() {
        // The cancel runs detached on the IO scope, so the dialog closes without waiting for the
        // result.
        viewModel.ioCoroutineScope.launch { viewModel.cancelTrip() }
        loadingState.value = CancelDialogState.None
    }
}
