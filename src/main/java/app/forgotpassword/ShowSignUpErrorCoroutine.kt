/*
 * Holds one message and a snackbar host so that calling run() from a coroutine shows that message
 * as an error.
 */
package app.forgotpassword

import app.snackbar.SnackbarsHostState

class ShowSignUpErrorCoroutine(
    private val message: String,
    private val state: SnackbarsHostState,
) {
    suspend fun run() {
        state.showError(
            message = message,
        )
    }
}
