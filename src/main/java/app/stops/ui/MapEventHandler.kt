/*
 * Routes a MapEvent. A NavigateToSelvoRo event hands its transit resource to onNavigateToStop. A
 * Failure shows an error snackbar whose text ErrorMessageMapper builds from the error and the
 * context.
 */
package app.stops.ui

import android.content.Context
import app.snackbar.SnackbarsHostState
import app.meep.format.ErrorMessageMapper
import favourites.nav.TransitSelectionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.MapEventHandler(
    event: MapEvent,
    scope: CoroutineScope,
    onNavigateToStop: TransitSelectionCallback,
    notifier: SnackbarsHostState,
    context: Context,
) {
    when (event) {
        is MapEvent.NavigateToSelvoRo -> onNavigateToStop(event.resource)
        // Launched in the captured scope, not in the receiver scope.
        is MapEvent.Failure -> scope.launch {
            // `with` brings ErrorMessageMapper's getErrorMessage extension into scope for the
            // error.
            notifier.showError(with(ErrorMessageMapper) { event.error.getErrorMessage(context) })
        }
    }
}
