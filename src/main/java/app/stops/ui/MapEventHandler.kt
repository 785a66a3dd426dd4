package app.stops.ui

import android.content.Context
import app.snackbar.SnackbarsHostState
import errors.ErrorMessageMapper
import favourites.nav.TransitSelectionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation runs inline; a failure shows an error snackbar.
 */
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
            SnackbarsHostState.showError(ErrorMessageMapper.map(event.error, context), notifier)
        }
    }
}
