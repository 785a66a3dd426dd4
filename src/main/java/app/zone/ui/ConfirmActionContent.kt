/*
 * Composable wrapper that shows the confirm dialog, wiring the given confirm action and dismiss
 * lambda to its confirm and dismiss callbacks.
 */
package app.zone.ui

import androidx.compose.runtime.Composable

class ConfirmActionContent(
    private val onConfirm: ConfirmAction,
    private val stateHolder: DismissDialogLambda,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfirmDialog(
            onConfirm = onConfirm,
            onDismiss = stateHolder,
        )
    }
}
