/*
 * Saves a route as a user favourite through favouritesRepository, using the route's id value. The
 * loading flag is raised first. A Failure or Success result clears the flag and emits the matching
 * effect.
 */
package favourites

import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.UserFavouriteType
import app.favourites.model.FavouritableRouteUI

internal suspend fun FavouritesViewModel.saveRouteFavourite(routeItem: FavouritableRouteUI) {
    updateState { state ->
        state.copy(isLoading = true)
    }
    // No branch handles Loading, so a Loading result returns with isLoading left true.
    when (
        val emissionReceipt = favouritesRepository.saveFavourite(
            id = routeItem.route.id.value,
            type = UserFavouriteType.Route
        )
    ) {
        is Resource.Loading -> Unit

        is Resource.Failure -> {
            val (error) = emissionReceipt
            updateState { state ->
                state.copy(isLoading = false)
            }
            emitCommand(FavouriteEffect.Failure(error))
        }

        is Resource.Success -> {
            updateState { state ->
                state.copy(isLoading = false)
            }
            emitCommand(FavouriteEffect.FavouriteDeleted)
        }
    }
}
