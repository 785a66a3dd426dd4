package app.zone.ui

import app.tracking.events.LogOutConfirmEvent
import app.tracking.events.Tracker
import coroutines.CoroutineLauncher
import runtime.MutableState2

/**
 * Confirms logout from the dialog: it tracks the event, clears the flag, then asks for a reload.
 */
class ConfirmAction(
    private val stateHolder: Tracker,
    private val viewModel: HomePersonalAreaViewModel,
    private val loadingState: MutableState2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.trackEvent(LogOutConfirmEvent.LOG_OUT_CONFIRM)
        // The flag is cleared before the reload is launched, so it no longer reads true while data
        // loads.
        loadingState.value = false
        // Emitting on the IO scope keeps the emission off the caller's thread.
        CoroutineLauncher.launch(viewModel.ioCoroutineScope) {
            viewModel.emitCommand(HomePersonalAction.ReloadDataAction)
        }
    }
}
