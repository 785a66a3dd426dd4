/*
 * Reports a text as a snackbar error by launching SubmitTextCoroutine in the given scope, so
 * invoke returns without waiting for it.
 */
package errors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarsHostState

@Suppress("KotlinFunctionalStyle")
class SubmitTextAction(
    private val scope: CoroutineScope,
    private val repository: SnackbarsHostState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        scope.launch {
            SubmitTextCoroutine(text, repository)
        }
    }
}
