package routelines

import kotlinx.coroutines.CoroutineScope
import android.content.Context

/** Shows the error message in the snackbar when the view model emits an error effect. */
fun ErrorMessageEffect(
    hostState: l5.b_2,
    context: Context,
): suspend (CoroutineScope, RouteSelectionEffect) -> Unit = { _, effect ->
    if (effect is RouteSelectionEffect.ShowError) {
        // The string is resolved from the context each time an error arrives, so it follows the
        // current locale.
        val message = context.getString(2131953247)
        l5.b_2.a(message, hostState)
    }
}
