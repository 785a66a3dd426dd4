/*
 * Turns a fire-and-forget callback into a coroutine that reports favouriteName through the
 * snackbar host.
 */
package app.favourites.actions

import app.snackbar.SnackbarsHostState
import app.snackbar.showError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches a coroutine in [scope] that calls [showError]. */
internal class SaveFavouriteLaunchLambda(
    private val scope: CoroutineScope,
    private val repository: SnackbarsHostState,
    private val favouriteName: String,
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once. The coroutine runs in scope, and its body never runs if scope is
        // already cancelled.
        scope.launch {
            showError(favouriteName, repository)
        }
    }
}
