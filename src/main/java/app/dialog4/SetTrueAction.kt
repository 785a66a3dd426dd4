/*
 * Callable that sets the shared visibleState flag to true each time it runs.
 */
package app.dialog4

import androidx.compose.runtime.MutableState

class SetTrueAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
