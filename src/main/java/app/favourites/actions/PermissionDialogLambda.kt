/*
 * Defers drawing of the code scanner route. The scanner state, the snackbar host, the texts, the
 * callbacks and the icon are captured at construction and handed over unchanged when the object is
 * invoked.
 */
package app.favourites.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.snackbar.SnackbarsHostState

internal class PermissionDialogLambda(
    private val state: CodeScannerState,
    private val repository: SnackbarsHostState,
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit,
    private val onDismiss: (PermissionState) -> Unit,
    private val onCancel: () -> Unit,
    private val icon: ComposableLambda,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must follow CodeScannerRoute's parameters.
        // title and message share a type, so swapping them would still compile.
        CodeScannerRoute(
            state,
            repository,
            title,
            message,
            onConfirm,
            onDismiss,
            onCancel,
            icon,
        )
    }
}
