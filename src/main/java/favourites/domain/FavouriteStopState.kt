/*
 * Pairs a favourites repository with an isFavourite flag; both are read-only.
 */
package favourites.domain

import app.favourites.repository.FavouritesRepository

class FavouriteStopState(
    public val favouriteStop: FavouritesRepository,
    public val isFavourite: Boolean,
)
