/*
 * Persists a stop's favourite toggle. A stop marked favourite is saved through saveFavourite with
 * the Stop type; otherwise its id goes to saveAddress.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopUI
import app.meep.domain.models.favourites.UserFavouriteType

suspend fun toggleFavouriteCoroutine(stop: FavouritableStopUI, viewModel: FavouriteStopsViewModel) {
    val isFavourite = stop.isFavourite
    val id = stop.id
    if (isFavourite) {
        viewModel.favouriteRepository.saveFavourite(id = id, type = UserFavouriteType.Stop)
    } else {
        viewModel.stopRepository.saveAddress(id)
    }
}
