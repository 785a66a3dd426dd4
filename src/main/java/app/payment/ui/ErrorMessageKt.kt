package app.payment.ui

import androidx.compose.runtime.Composable
import app.dialog4.menuSheetContent
import app.message.MessageSnackbar
import app.message.rememberMessageSnackbarState

@Composable
fun ErrorMessage(message: String, popBack: PopBackAction) {
    // The snackbar state is remembered from the first message, so the shown text may not follow
    // later changes to message.
    val messageState = rememberMessageSnackbarState(message)

    // The sheet is given an empty title, so only the snackbar content appears.
    menuSheetContent(
        "",
        onFirstAction = popBack,
        content = {
            MessageSnackbar(state = messageState)
        }
    )
}
