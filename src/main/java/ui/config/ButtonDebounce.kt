package ui.config

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Countdown state of a button that stays disabled while [countdown] runs from [seconds] down to
 * [secondsLimit]; a debounce started on creation ([startCountdown]) begins disabled.
 */
class ButtonDebounce(
    val startCountdown: Boolean = true,
    val seconds: Long = 10,
    val secondsLimit: Long = 0,
) {
    /** Identifies this countdown, so an effect keyed on it restarts only for a new debounce. */
    val key: Any get() = this
    val countdown = mutableLongStateOf(if (startCountdown) seconds else secondsLimit)
    val enabled = mutableStateOf(!startCountdown)
}
