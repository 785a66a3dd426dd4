/*
 * Turns each reported Error into a snackbar. Invoking it launches a coroutine on the given scope,
 * maps the error to text using the context, and shows it through the snackbar host state.
 */
package errors

import android.content.Context
import app.meep.domain.common.state.Error
import app.meep.format.ErrorMessageMapper.getErrorMessage as toMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarsHostState

class ErrorCallback(
    private val scope: CoroutineScope,
    private val navigator: SnackbarsHostState,
    private val context: Context
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        // The call returns at once; the message is built and shown inside the launched coroutine.
        scope.launch {
            SnackbarsHostState.showError(
                message = error.toMessage(context = context),
                state = navigator
            )
        }
    }
}
