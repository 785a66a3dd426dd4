package routelines

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import app.snackbar.SnackbarsHostState

/** Shows the error message in the snackbar when the view model emits an error effect. */
fun ErrorMessageEffect(
    hostState: SnackbarsHostState,
    context: Context,
): suspend (CoroutineScope, RouteLinesEffect) -> Unit = { _, effect ->
    if (effect is RouteLinesEffect.ErrorAlert) {
        // The string is resolved from the context each time an error arrives, so it follows the
        // current locale.
        val message = context.getString(2131953247)
        SnackbarsHostState.showError(message, hostState)
    }
}
