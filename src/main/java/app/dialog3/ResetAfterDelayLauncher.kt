/*
 * Runs the same sequence as DismissAfterDelayLauncher; TextContentLambda passes an instance as a
 * button's onClick, so each click hides visible and later calls onFinished.
 */
package app.dialog3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetAfterDelayLauncher(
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
