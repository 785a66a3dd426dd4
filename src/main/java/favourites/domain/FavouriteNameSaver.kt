/*
 * Fetches the locale from the profile store first, then passes it with the given name to
 * addFavouriteVehicle and returns that call's result.
 */
package favourites.domain

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository

class FavouriteNameSaver(
    private val repository: UserProfileStore,
    private val saver: FavouritesRepository,
) {

    suspend fun saveName(name: String) = run {
        val locale = repository.fetchLocale()
        saver.addFavouriteVehicle(locale, name)
    }
}
