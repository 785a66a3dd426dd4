/*
 * Suspend effect that sends the current value of a Boolean state to onToggle.
 */
package selvoro

import androidx.compose.runtime.State

private class ToggleEffect(
    private val onToggle: (Boolean) -> Unit,
    private val state: State<Boolean>
) {
    suspend operator fun invoke() {
        onToggle(state.value)
    }
}
