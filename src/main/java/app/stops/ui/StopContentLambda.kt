/*
 * A callable composable that renders FavouriteStopsScreen, passing through unchanged the snackbar
 * host state, transit selection state and callbacks it was built with.
 */
package app.stops.ui

import androidx.compose.runtime.Composable
import app.snackbar.SnackbarsHostState
import favourites.nav.TransitSelectionCallback
import app.auth.events.TransitSelectionState

class StopContentLambda(
    private val it: SnackbarsHostState,
    private val stop: TransitSelectionState,
    private val callbacks: TransitSelectionCallback) {

    @Composable
    operator fun invoke() {
        FavouriteStopsScreen(
            it,
            stop,
            callbacks
        )
    }
}
