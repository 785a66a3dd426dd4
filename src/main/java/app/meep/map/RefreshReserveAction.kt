/*
 * Launches SubmitResourceHandler on the view model's IO scope, then sets the cancellation state to
 * None.
 */
package app.meep.map

import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class RefreshReserveAction(
    private val viewModel: RealtimeScreenViewModel,
    private val state: MutableState<TripCancellationState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.ioCoroutineScope.launch {
            SubmitResourceHandler(viewModel)
        }
        // The reset happens immediately and does not wait for the launched work.
        state.value = TripCancellationState.None
    }
}
