/*
 * Wraps the favourite stops content in a callable composable object. Each call reads the current
 * uiState value and passes FavouriteStopsContent a full-size, top-padded layout. It also passes
 * view model method references for loading, stop clicks, favourite toggling and retry, plus a
 * callback that writes an Alert into sheetState.
 */
package app.stops.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppSpacing

class FavouritesContentLambda(
    private val viewModel: FavouriteStopsViewModel,
    private val uiState: MutableState<StopsUiState>,
    private val sheetState: MutableState<FavouriteStopsAlertState>) {

    @Composable
    operator fun invoke(it: SnackbarsHostState) {
        // Reading uiState.value here means a change to it recomposes this call. The alert callback
        // is wrapped in remember with no keys, so one callback instance survives recompositions.
        FavouriteStopsContent(
            Modifier
                .fillMaxSize()
                .padding(top = LocalAppSpacing.current.m),
            uiState.value,
            viewModel::loadFavouritableStops,
            remember {
                {
                    sheetState.value = FavouriteStopsAlertState.Alert(it)
                }
            },
            viewModel::handleStopClick,
            viewModel::toggleFavouriteState,
            viewModel::tryAgain
        )
    }
}
