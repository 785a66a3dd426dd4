package app.search2

import androidx.compose.ui.focus.FocusRequester

internal class ActionWithCleanupLambda(
    private val cleanupState: FocusRequester,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The requester's freeFocus() runs first, before the wrapped action.
        cleanupState.freeFocus()
        action()
    }
}
