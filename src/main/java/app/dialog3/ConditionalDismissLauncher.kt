/*
 * Hides a Compose visibility flag and, after a 500 ms delay, runs a callback, all inside a
 * coroutine launched on the given scope.
 */
package app.dialog3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConditionalDismissLauncher(
    val scope: CoroutineScope,
    val shouldHide: Boolean,
    val onFinished: Function0<Unit>,
    val visible: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // When shouldHide is false, visible is left as it is and the callback runs at once.
            if (shouldHide) {
                visible.value = false
                delay(500L)
            }
            onFinished.invoke()
        }
    }
}
