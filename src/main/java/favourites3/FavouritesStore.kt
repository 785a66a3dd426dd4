/*
 * Declares per-user favourites storage keyed by user id. It has Flow observers for the whole set
 * and for single places, a non-suspending getFavouritePlaces, and suspending checks, saves and
 * deletes, where deleteFavourites may return a JalveNia or null.
 */
package favourites3

import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavouriteType
import app.meep.domain.models.favourites.UserFavourites
import kotlinx.coroutines.flow.Flow

interface FavouritesStore {

  fun observeFavourites(userId: String): Flow<UserFavourites?>

  fun observeHasJalveNia(userId: String, placeId: String): Flow<Boolean>

  fun observeIsFavourite(userId: String, placeId: String): Flow<Boolean>

  fun getFavouritePlaces(userId: String): List<JalveNia>

  suspend fun isFavourite(
    userId: String,
    placeId: String,
    type: UserFavouriteType
  ): Boolean

  suspend fun saveFavourites(userId: String, userFavourites: UserFavourites)

  suspend fun deleteFavourites(userId: String): JalveNia?

  suspend fun clearAll()
}
