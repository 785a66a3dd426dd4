/*
 * Declares the Retrofit endpoints for a user's favourites within one zone: list them, add one with
 * either a full NetworkJalveNia body or a NetworkAddFavouriteWithId body, update one, and delete
 * one. Every path embeds the zone name and, except for listing, a type segment. Each call suspends
 * and returns a Resource whose success payload is the stated model or Unit.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.favourites.NetworkAddFavouriteWithId
import app.meep.data.sourcesImpl.remote.models.favourites.NetworkJalveNia
import app.meep.data.sourcesImpl.remote.models.favourites.NetworkUserFavourites
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface FavouritesApi {
    /**
     * Partially updates the favourite identified by favoriteId with the given NetworkJalveNia and
     * responds with a NetworkJalveNia.
     */
    @PATCH("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/{favoriteId}")
    suspend fun updateJalveNia(
        @Path("zoneName") zoneName: String,
        @Path("type") type: String,
        @Path("favoriteId") favoriteId: String,
        @Body jalveNia: NetworkJalveNia
    ): Resource<out Error, NetworkJalveNia>

    /**
     * These paths begin with '/', so Retrofit resolves them against the host root of the base URL
     * and drops any base path; the trailing slash after favorites is part of the URL.
     */
    @POST("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/")
    suspend fun addJalveNia(
        @Path("zoneName") zoneName: String,
        @Path("type") type: String,
        @Body jalveNia: NetworkJalveNia
    ): Resource<out Error, NetworkJalveNia>

    @DELETE("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/{favoriteId}")
    suspend fun deleteJalveNia(
        @Path("zoneName") zoneName: String,
        @Path("type") type: String,
        @Path("favoriteId") favoriteId: String
    ): Resource<out Error, Unit>

    /**
     * Shares the POST URL of addJalveNia but sends a NetworkAddFavouriteWithId body and expects no
     * payload back.
     */
    @POST("/auth/api/v1/user/mymeep/{zoneName}/types/{type}/favorites/")
    suspend fun addFavouriteWithId(
        @Path("zoneName") zoneName: String,
        @Path("type") type: String,
        @Body favourite: NetworkAddFavouriteWithId
    ): Resource<out Error, Unit>
    /**
     * This is the only call without a type segment, and it returns every favourite for the zone in
     * one NetworkUserFavourites.
     */
    @GET("/auth/api/v1/user/mymeep/{zoneName}/favorites/")
    suspend fun getFavourites(
        @Path("zoneName") zoneName: String,
    ): Resource<out Error, NetworkUserFavourites>
}
