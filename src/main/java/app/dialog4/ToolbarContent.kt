/*
 * Draws the given screen content and, when cancelling is allowed, routes the system back press to
 * ClearThenInvokeAction, which tracks item and then runs the first non-null click callback.
 */
package app.dialog4

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker

class ToolbarContent(
    private val showCancel: Boolean,
    private val onFirstClick: (() -> Unit)?,
    private val onSecondClick: (() -> Unit)?,
    private val content: @Composable (SnackbarsHostState) -> Unit,
    private val viewModel: Tracker,
    private val item: Tracker.ExtendedEvent,
) : @Composable (SnackbarsHostState) -> Unit {
    @Composable
    override fun invoke(screenWithToolbarStateInternal: SnackbarsHostState) {
        // No back handler is registered when both callbacks are null, so the back press keeps its
        // default behaviour.
        if (showCancel && (onFirstClick != null || onSecondClick != null)) {
            BackHandler(onBack = ClearThenInvokeAction(viewModel, item, onFirstClick, onSecondClick))
        }

        content(screenWithToolbarStateInternal)
    }
}
