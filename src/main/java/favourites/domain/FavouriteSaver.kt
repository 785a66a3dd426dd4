package favourites.domain

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository
import app.meep.domain.models.favourites.UserFavouriteType

class FavouriteSaver(
    private val api: UserProfileStore,
    private val repository: FavouritesRepository
) {
    suspend fun saveFavourite(stopNumber: String, favouriteType: UserFavouriteType): Any? {
        // The value from fetchLocale is fetched first because the repository update takes it as
        // its first argument.
        val stop = api.fetchLocale()
        // Returns whatever the repository update yields, untyped.
        return repository.updateFavouriteType(stop, stopNumber, favouriteType)
    }
}
