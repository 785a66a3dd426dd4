/*
 * Passes the text to the snackbar host state's showError. It can only be called from a coroutine.
 */
package errors

import app.snackbar.SnackbarsHostState

suspend fun SubmitTextCoroutine(
    text: String,
    repository: SnackbarsHostState,
) {
    repository.showError(text)
}
