/*
 * Click handler that launches the toggle state's suspending onClick in a new coroutine of the
 * given scope, returning at once.
 */
package app.booking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetLaunchAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetActionState.ToggleButtonState
): () ->Unit {
    override fun invoke() {
        SheetLaunchSuspend(state).run {
            scope.launch { invoke() }
        }
    }
}
