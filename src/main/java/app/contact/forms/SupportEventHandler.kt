/*
 * Applies one email-send result to the screen: LoadingFailure switches to the error alert, and
 * success switches to the notice with its ticket id. A failed send leaves the form open and shows
 * the error, turned into text with the given Context, as a snackbar on this host.
 */
package app.contact.forms

import android.content.Context
import androidx.compose.runtime.MutableState
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.snackbar.SnackbarsHostState

suspend fun SnackbarsHostState.handleSupportEvent(
    result: EmailSendResult,
    context: Context,
    state: MutableState<FormState>,
) {
    when (result) {
        is EmailSendResult.LoadingFailure -> {
            state.value = FormState.Failure
        }
        is EmailSendResult.EmailSendSuccess -> {
            state.value = FormState.Success(result.ticketId)
        }
        is EmailSendResult.EmailSendFailed -> {
            val message = result.error.getErrorMessage(context)
            SnackbarsHostState.showError(message, this)
        }
    }
}
