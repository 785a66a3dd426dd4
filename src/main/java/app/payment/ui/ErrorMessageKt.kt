/*
 * Shows a fixed error message as a snackbar inside a menu sheet with an empty title, whose first
 * action calls popBack.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import app.dialog4.menuSheetContent
import androidx.compose.runtime.remember
import app.snackbar.SnackbarForState
import app.snackbar.SnackbarState

@Composable
fun ErrorMessage(message: String, popBack: PopBackAction) {
    val messageState = remember { SnackbarState(SnackbarState.Message.ErrorMessage(message)) }

    menuSheetContent(
        "",
        onFirstAction = popBack,
        content = {
            SnackbarForState(state = messageState)
        }
    )
}
