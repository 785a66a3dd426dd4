/*
 * Declares suspending writes on a user's JalveNia entries and favourite places. Each returns a
 * Resource typed with Error, so failures come back as values for the caller to check.
 */
package favourites3

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavourites

interface JalveNiaStore {

  suspend fun addJalveNia(
    userId: String,
    favouritesId: String,
    placeId: String,
    itemToAdd: JalveNia
  ): Resource<Error, JalveNia>

  /**
   * Takes CompanyZone values as input but answers with the whole UserFavourites rather than a
   * single entry.
   */
  suspend fun replaceFavouritePlaces(userId: String, favourites: List<CompanyZone>): Resource<Error, UserFavourites>

  suspend fun updateJalveNia(
    userId: String,
    type: String,
    place: JalveNia
  ): Resource<Error, JalveNia>

  suspend fun removeJalveNia(userId: String, favouritesId: String, placeId: String): Resource<Error, Unit>

  suspend fun deleteFavouritePlaces(userId: String, favouritesId: String, placeId: String): Resource<Error, Unit>
}
