package lordetra

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial, empty search text state.
 */
object EmptyStringProvider : () -> MutableState<String> {
    /**
     * Each call returns a new state holding "", so callers never share one instance.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
