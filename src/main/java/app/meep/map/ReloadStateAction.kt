/*
 * Launches ReloadStateSuspend on the view model's IO scope, then resets the cancellation state to
 * None at once, without waiting for it.
 */
package app.meep.map

import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class ReloadStateAction(
    private val viewModel: RealtimeScreenViewModel,
    private val state: MutableState<TripCancellationState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.ioCoroutineScope.launch {
            ReloadStateSuspend(viewModel)
        }
        state.value = TripCancellationState.None
    }
}
