/*
 * Callable that sets the shared visibleState flag to false each time it runs.
 */
package app.dialog4

import androidx.compose.runtime.MutableState

class SetFalseAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
