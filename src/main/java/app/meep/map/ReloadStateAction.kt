package app.meep.map

import kotlinx.coroutines.launch
import state.MutableState2

class ReloadStateAction(
    private val viewModel: RealtimeScreenViewModel,
    private val state: MutableState2<TripCancellationState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.ioCoroutineScope.launch {
            ReloadStateSuspend(viewModel)
        }
        // Cleared at once, while the reload still runs in the background.
        state.value = TripCancellationState.None
    }
}
