/*
 * Screen states for the stop search: loading, a list of stops, or an error.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopUI
import app.meep.domain.common.state.Error

sealed class StopsUiState {
    data object Loading : StopsUiState()
    data class Success(val stops: List<FavouritableStopUI>) : StopsUiState()
    data class Failure(val error: Error) : StopsUiState()
}
