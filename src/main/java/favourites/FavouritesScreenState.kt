/*
 * Holds the favourites screen's loading flag, optional error and optional favourites content.
 */
package favourites

import app.meep.domain.common.state.Error
import app.favourites.model.FavouritesUi

data class FavouritesScreenState(
    val isLoading: Boolean,
    val error: Error?,
    val userFavourites: FavouritesUi?,
)
