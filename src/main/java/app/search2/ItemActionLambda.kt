package app.search2

import androidx.compose.ui.focus.FocusRequester

internal class ItemActionLambda(
    private val cleanupState: FocusRequester,
    private val action: (Any?) -> Unit,
    private val item: Any?
) : () -> Unit {
    /**
     * The requester's freeFocus() runs before the action receives the captured item.
     */
    override fun invoke() {
        cleanupState.freeFocus()
        action(item)
    }
}
