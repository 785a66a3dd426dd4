/*
 * Wraps a pattern-based code scanner in a callable composable object. The snackbar host, the
 * pattern, the texts and three handlers are captured at construction, so the scanner can be passed
 * around and drawn later.
 */
package app.favourites.actions

import androidx.compose.runtime.Composable
import app.scanner.error.ScanErrorHandler
import app.scanner.result.ScanResultHandler
import app.snackbar.SnackbarsHostState

internal class FavouritesDialogLambda(
    private val repository: SnackbarsHostState,
    private val pattern: Regex,
    private val title: String,
    private val message: String,
    private val onResult: ScanResultHandler,
    private val onError: ScanErrorHandler,
    private val onDismiss: () -> Unit,
) {
    /**
     * Sends onResult to onTextScanned and onError to showExitDialog. It passes an empty
     * infoContent, so the scanner shows no extra information block.
     */
    @Composable
    operator fun invoke() {
        // The first four arguments are positional and follow the CodeScannerWithPattern
        // parameter order; the handlers are named.
        CodeScannerWithPattern(
            repository,
            pattern,
            title,
            message,
            onDismiss = onDismiss,
            onTextScanned = onResult,
            showExitDialog = onError,
            infoContent = {},
        )
    }
}
