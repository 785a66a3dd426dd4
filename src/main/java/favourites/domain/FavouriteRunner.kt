/*
 * Use-case wrapper that asks the repository to fetch favourites.
 */
package favourites.domain

import app.favourites.repository.FavouritesRepository

class FavouriteRunner(private val repository: FavouritesRepository) {
    suspend fun execute() {
        repository.fetchFavourites()
    }
}
