package cards

import androidx.compose.runtime.MutableState

/**
 * Callable that sets the shared alert state to Alert, which shows the alerts dialog.
 */
class ApplyStateAction(
    val state: MutableState<AlertState>,
) : () -> Unit {
    override fun invoke() {
        state.value = AlertState.Alert
    }
}
