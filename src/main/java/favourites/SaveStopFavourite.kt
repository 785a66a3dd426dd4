/*
 * Saves a stop as a user favourite by its id through favouritesRepository. The loading flag is
 * raised first and cleared when the call ends in Failure or Success. Each of those outcomes emits
 * its matching effect.
 */
package favourites

import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.UserFavouriteType
import app.favourites.model.FavouritableStopUI

internal suspend fun FavouritesViewModel.saveStopFavourite(stopItem: FavouritableStopUI) {
    updateState { state ->
        state.copy(isLoading = true)
    }

    // A Loading result goes to the Unit branch, which leaves isLoading set to true.
    when (
        val emissionReceipt = favouritesRepository.saveFavourite(
            id = stopItem.id,
            type = UserFavouriteType.Stop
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
