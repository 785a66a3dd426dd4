package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI

/**
 * The routes that can be made favourites: loading, loaded, or failed to load.
 */
sealed class RoutesState {
    data object Loading : RoutesState()
    data class Success(val routes: List<FavouritableRouteUI>) : RoutesState()
    data class Error(val error: app.meep.domain.common.state.Error) : RoutesState()
}
