/*
 * Saves a place as a user favourite. The loading flag is raised first and lowered on every path
 * that finishes. A place with no id fails early with NotFound and never reaches the repository.
 * Otherwise the repository's result decides which effect is emitted.
 */
package favourites

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.UserFavouriteType
import app.favourites.model.JalveNiaUI

internal suspend fun FavouritesViewModel.savePlaceFavourite(placeItem: JalveNiaUI) {
    updateState { state ->
        state.copy(isLoading = true)
    }

    // Loading is cleared before the early return so the screen is not left in a loading state.
    val placeId = placeItem.id ?: run {
        updateState { state ->
            state.copy(isLoading = false)
        }
        emitCommand(FavouriteEffect.Failure(Error.NotFound))
        return
    }

    // A Loading result ends the function with isLoading still true.
    when (val emissionReceipt = favouritesRepository.saveFavourite(
        id = placeId,
        type = UserFavouriteType.Place
    )) {
        is Resource.Loading -> Unit

        is Resource.Failure -> {
            val (
                error
            ) = emissionReceipt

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
