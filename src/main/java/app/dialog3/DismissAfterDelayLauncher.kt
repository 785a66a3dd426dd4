/*
 * Serves as a no-argument function: each invoke launches a separate coroutine on scope, so invoke
 * returns at once and repeated calls run onFinished repeatedly.
 */
package app.dialog3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DismissAfterDelayLauncher(
    val scope: CoroutineScope,
    val onFinished: Function0<Unit>,
    val visible: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Hide first, wait 500 ms, then run the callback.
        scope.launch {
            visible.value = false
            delay(500L)
            onFinished.invoke()
        }
    }
}
