/*
 * Saves a favourite's type. It reads the locale from the user profile store, then passes it with
 * the id and type to the repository update.
 */
package favourites.domain

import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.favourites.repository.FavouritesRepository
import app.meep.domain.models.favourites.UserFavouriteType

class FavouriteSaver(
    private val api: UserProfileStore,
    private val repository: FavouritesRepository
) {
    suspend fun saveFavourite(id: String, type: UserFavouriteType): Resource<Error, Unit> {
        // The locale is fetched before the update, so a failure here stops the call before the
        // repository is touched.
        val stop = api.fetchLocale()
        // Returns whatever the repository update yields.
        return repository.updateFavouriteType(stop, id, type)
    }
}
