package app.datetimepicker

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the picker flag, waits 500 ms, then runs the callback.
class HideAfterDelay(
    private val onDelayFinished: () -> Unit,
    private val pickerState: MutableState<Boolean>,
) {

    /**
     * The flag is cleared before the wait so the picker hides at once, and the callback runs only
     * after 500 ms.
     */
    suspend operator fun invoke() {
        pickerState.value = false
        delay(500L)
        onDelayFinished()
    }
}
