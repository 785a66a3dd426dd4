/*
 * When the current trip status has a pickup time, starts the elapsed-time ticker on the
 * ElapsedTimeState's own scope using Dispatchers.Default. Without a pickup time, nothing is
 * started.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import app.ui.ElapsedTimeState
import app.ui.tickerCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun refreshPickupTime(
    stateFlow: MutableState<ScooterRealtimeState>,
    mapStateFlow: MutableState<ElapsedTimeState>
) {
    stateFlow.value.tripStatusWithActions?.tripStatus?.pickupTime?.let { pickupTime ->
        val elapsedTimeState = mapStateFlow.value
        elapsedTimeState.scope.launch(Dispatchers.Default) {
            tickerCoroutine(elapsedTimeState)
        }
    }
}
