package favourites3

import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavourites

/**
 * Suspending writes to a user's favourite places. Each favourites group is addressed by
 * favouritesId, and each place inside it by placeId.
 */
interface JalveNiaStore {

  suspend fun addJalveNia(
    userId: String,
    favouritesId: String,
    placeId: String,
    itemToAdd: JalveNia
  )

  /**
   * Takes the complete list of groups for the user.
   */
  suspend fun replaceFavouritePlaces(userId: String, favourites: List<UserFavourites>)

  suspend fun updateJalveNia(
    userId: String,
    placeId: String,
    updatedJalveNia: JalveNia
  )

  suspend fun removeJalveNia(userId: String, favouritesId: String, placeId: String)

  suspend fun deleteFavouritePlaces(userId: String, favouritesId: String, placeId: String)
}
