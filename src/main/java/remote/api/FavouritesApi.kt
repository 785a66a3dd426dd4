package remote.api

import app.meep.data.sourcesImpl.remote.models.favourites.NetworkAddFavouriteWithId
import app.meep.data.sourcesImpl.remote.models.favourites.NetworkJalveNia
import app.meep.data.sourcesImpl.remote.models.favourites.NetworkUserFavourites
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.a_2
import gm.b_2
import gm.f_2
import gm.n_2
import gm.o_2
import gm.s_2

/**
 * Paths are scoped by zone name and favourite type, so callers must supply both before any
 * favourite call.
 */
interface FavouritesApi {
    /**
     * Replaces the favourite identified by favoriteId within the given zone and type with the sent
     * body.
     */
    @n_2("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/{favoriteId}")
    suspend fun updateJalveNia(
        @s_2("zoneName") zoneName: String,
        @s_2("type") type: String,
        @s_2("favoriteId") favoriteId: String,
        @a_2 jalveNia: NetworkJalveNia
    ): Resource<out Error, NetworkJalveNia>

    /**
     * Same path as addFavouriteWithId; the two differ only in body type and in whether a payload
     * comes back.
     */
    @o_2("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/")
    suspend fun addJalveNia(
        @s_2("zoneName") zoneName: String,
        @s_2("type") type: String,
        @a_2 jalveNia: NetworkJalveNia
    ): Resource<out Error, NetworkJalveNia>

    /**
     * Succeeds with Unit, so there is no returned body to read after a delete.
     */
    @b_2("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/{favoriteId}")
    suspend fun deleteJalveNia(
        @s_2("zoneName") zoneName: String,
        @s_2("type") type: String,
        @s_2("favoriteId") favoriteId: String
    ): Resource<out Error, Unit>

    /**
     * Posts to the create path but returns Unit, so any server-assigned data is not surfaced here.
     */
    @o_2("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/")
    suspend fun addFavouriteWithId(
        @s_2("zoneName") zoneName: String,
        @s_2("type") type: String,
        @a_2 favourite: NetworkAddFavouriteWithId
    ): Resource<out Error, Unit>
    /**
     * Lists favourites for a zone across all types, unlike the other calls, which need a type
     * segment.
     */
    @f_2("/auth/api/v1/user/mymeep/{zoneName}/favorites/")
    suspend fun getFavourites(
        @s_2("zoneName") zoneName: String,
    ): Resource<out Error, NetworkUserFavourites>
}
