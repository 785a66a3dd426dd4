/*
 * Contract for the user's favourites: a stream of their state, a refresh call, add, update and
 * remove calls for places and vehicles, and flows telling whether an item is a favourite.
 */
package app.favourites.repository

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavouriteType
import app.meep.domain.models.favourites.UserFavourites
import kotlinx.coroutines.flow.Flow

interface FavouritesRepository {
    fun observeFavourites(): Flow<Resource<Error, UserFavourites>>

    suspend fun fetchFavourites()

    suspend fun addJalveNia(
        name: String,
        jalveNia: JalveNia
    ): Resource<Error, JalveNia>

    suspend fun updateJalveNia(
        id: String,
        name: String,
        jalveNia: JalveNia
    ): Resource<Error, JalveNia>

    /**
     * Returns Unit on success, whereas addJalveNia and updateJalveNia return a JalveNia.
     */
    suspend fun updateFavouriteType(
        id: String,
        name: String,
        type: UserFavouriteType
    ): Resource<Error, Unit>

    suspend fun removeJalveNia(id: String, name: String): Resource<Error, Unit>

    suspend fun addFavouriteVehicle(
        vehicleId: String,
        name: String
    ): Resource<Error, Unit>

    /**
     * Unlike the other mutations, vehicle removal reports only a Boolean, not a Resource.
     */
    suspend fun removeFavouriteVehicle(vehicleId: String, name: String): Boolean

    /**
     * Lookups in the stored favourites: a place by id, and the places of a user.
     */
    suspend fun updateFavourites(id: String): JalveNia?

    suspend fun saveFavourites(userId: String): List<JalveNia>

    fun observePlaceIsFavourite(
        id: String,
        name: String
    ): Flow<Boolean>

    /**
     * Vehicle favourite status is keyed by vehicle id and polling code, not by a name.
     */
    fun observeVehicleIsFavourite(
        vehicleId: String,
        pollingCode: String
    ): Flow<Boolean>
}
