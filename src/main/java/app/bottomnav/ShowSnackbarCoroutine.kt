/*
 * Shows the message as an error in the view model's own snackbars host state.
 */
package app.bottomnav

import app.snackbar.SnackbarsHostState
import app.startup.AccountViewModel

suspend fun AccountViewModel.showSnackbarCoroutine(message: String) {
    SnackbarsHostState.showError(
        message = message,
        state = snackbarsHostState
    )
}
