package cards

import androidx.compose.runtime.MutableState

/**
 * Callable that sets the shared alert state back to Alert.
 */
class ApplyStateAction(
    val state: MutableState<AlertState>,
) : () -> Unit {
    override fun invoke() {
        state.value = AlertState.Alert
    }
}
