/*
 * Implements JalveNiaStore by sending each call through FavouritesApi with the caller's token,
 * converting domain places to network models on the way out and network results back to domain
 * types on the way in. Results stay inside Resource: Loading passes on, Failure is rebuilt with
 * its error kept, and Success carries the mapped value. The api is the only state held, so calls
 * need no order.
 */
package favourites2

import app.meep.data.sourcesImpl.remote.models.favourites.NetworkAddFavouriteWithId
import app.meep.data.sourcesImpl.remote.models.favourites.toJalveNia
import app.meep.data.sourcesImpl.remote.models.favourites.toNetworkJalveNia
import app.meep.data.sourcesImpl.remote.models.favourites.toUserFavourites
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavourites

import favourites3.JalveNiaStore

import remote.api.FavouritesApi

class FavouritesRepository(private val remoteDataSource: FavouritesApi) : JalveNiaStore {

    /**
     * Sends the place under the existing favouriteId through the remote's update call, so the
     * remote decides whether it is created or overwritten.
     */
    override suspend fun addJalveNia(
        token: String,
        userId: String,
        favouriteId: String,
        place: JalveNia
    ): Resource<Error, JalveNia> {
        val resource = remoteDataSource.updateJalveNia(
            token,
            userId,
            favouriteId,
            place.toNetworkJalveNia()
        )
        // A success whose data toJalveNia maps to null becomes Failure(NotFound); Loading
        // and Failure pass through with the error kept.
        return when (resource) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success ->
                resource.data.toJalveNia()?.let { Resource.Success(it) } ?: Resource.Failure(Error.NotFound)
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    /**
     * Fetches the user's favourites and hands places only to toUserFavourites, which combines them
     * with the fetched data; places is never sent to the remote.
     */
    override suspend fun replaceFavouritePlaces(
        token: String,
        places: List<CompanyZone>
    ): Resource<Error, UserFavourites> {
        val resource = remoteDataSource.getFavourites(token)
        // A null from toUserFavourites, for example when the fetched data cannot be combined with
        // places, ends as Failure(NotFound) rather than an empty result.
        return when (resource) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success ->
                resource.data.toUserFavourites(places)?.let { Resource.Success(it) } ?: Resource.Failure(Error.NotFound)
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    override suspend fun updateJalveNia(
        token: String,
        userId: String,
        place: JalveNia
    ): Resource<Error, JalveNia> {
        // Calls addJalveNia on the remote even though this method is updateJalveNia;
        // the result mapping matches the other single-place methods.
        val resource = remoteDataSource.addJalveNia(token, userId, place.toNetworkJalveNia())
        return when (resource) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success ->
                resource.data.toJalveNia()?.let { Resource.Success(it) } ?: Resource.Failure(Error.NotFound)
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    /**
     * The remote result already has the Unit type, so Loading and Success can be returned without
     * rebuilding.
     */
    override suspend fun removeJalveNia(
        token: String,
        userId: String,
        favouriteId: String
    ): Resource<Error, Unit> {
        val resource = remoteDataSource.deleteJalveNia(token, userId, favouriteId)
        // An empty response body counts as a successful removal
        return when (resource) {
            is Resource.Failure -> if (resource.error is Error.EmptyBody) Resource.Success(Unit) else resource
            is Resource.Loading, is Resource.Success -> resource
        }
    }

    override suspend fun deleteFavouritePlaces(
        token: String,
        userId: String,
        favouriteId: String
    ): Resource<Error, Unit> {
        // The id is wrapped in the network model, and the remote result is returned unchanged, so
        // an EmptyBody failure here stays a failure, unlike in removeJalveNia.
        val networkFavouriteId = NetworkAddFavouriteWithId(favouriteId)
        return remoteDataSource.addFavouriteWithId(token, userId, networkFavouriteId)
    }
}
