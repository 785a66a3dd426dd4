/*
 * Handles the log-out confirmation: it records the confirm event, sets the loading flag to false
 * and then emits a reload command from a coroutine on the view model's IO scope, so invoke returns
 * before the command is sent.
 */
package app.zone.ui

import app.tracking.events.LogOutConfirmEvent
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class ConfirmAction(
    private val stateHolder: Tracker,
    private val viewModel: HomePersonalAreaViewModel,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.trackEvent(LogOutConfirmEvent.LOG_OUT_CONFIRM)
        loadingState.value = false
        viewModel.ioCoroutineScope.launch {
            viewModel.emitCommand(HomePersonalAction.ReloadDataAction)
        }
    }
}
