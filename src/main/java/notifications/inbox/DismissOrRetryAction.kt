/*
 * Action that checks the selection at call time: with a notification selected it asks the view
 * model to clear the selection, otherwise it runs the supplied onRetry callback.
 */
package notifications.inbox

import androidx.compose.runtime.State

class DismissOrRetryAction(
    private val viewModel: NotificationInboxViewModel,
    private val onRetry: () -> Unit,
    private val stateFlow: State<NotificationInboxState>,
) : () -> Unit {
    override fun invoke() {
        // Close the open notification first, leave the screen otherwise
        if (stateFlow.value.selectedNotification != null) {
            viewModel.updateState(ClearSelectionState)
        } else {
            onRetry()
        }
    }
}
