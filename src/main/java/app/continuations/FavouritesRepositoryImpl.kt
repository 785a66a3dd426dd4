/*
 * Keeps a user's favourites in a local store, refreshes them from remote sources, and exposes them
 * as one shared stream. The stream follows the user id emitted by the profile store and reads the
 * local cache for it. When the cache holds nothing, it fetches company zones, has the remote store
 * rebuild the favourite places from them, and saves the result locally. A failure schedules a
 * retry through refreshTrigger with growing delays. The mutating methods call the remote store
 * and, on success, call fetchFavourites, which restarts the stream and clears the cache.
 */
package app.continuations

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavouriteType
import app.meep.domain.models.favourites.UserFavourites
import favourites3.FavouritesStore
import favourites3.JalveNiaStore
import app.favourites.storage.FavouriteSource
import java.io.InterruptedIOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.favourites.repository.FavouritesRepository
import app.auth.AuthRepository
import app.auth.UserProfileStore
import kotlin.time.Duration.Companion.seconds

/**
 * userProfileStore is not kept as a field; it is read only while retryFlow is built during
 * construction.
 */
class FavouritesRepositoryImpl(
    private val remoteSource: JalveNiaStore,
    private val localStore: FavouritesStore,
    private val networkMonitor: AuthRepository,
    private val favouritesApi: FavouriteSource,
    private val featureEnabled: Boolean,
    userProfileStore: UserProfileStore
) : FavouritesRepository {

    /**
     * Runs both the eagerly shared stream and the retry timers. Nothing in this class cancels it,
     * so they live as long as this object.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Carries the retry attempt number, where 0 means a fresh start. It has no replay, so a value
     * emitted while nothing collects it is dropped.
     */
    private val refreshTrigger = MutableSharedFlow<Int>()

    /**
     * Holds the pending backoff timer, which is cancelled whenever a new attempt starts so an
     * older timer cannot fire a stale retry.
     */
    private var retryJob: Job? = null

    override fun observeFavourites(): Flow<Resource<Error, UserFavourites>> {
        // When the feature is off or no user is logged in, callers get a single empty success and
        // the shared stream is not touched.
        if (!isAvailable()) return flowOf(Resource.Success(UserFavourites.Empty))

        return retryFlow
    }

    /**
     * Properties initialise in declaration order, so this runs after scope, refreshTrigger and
     * retryJob, which it needs. Each transformLatest cancels its inner work when a newer user id
     * or attempt arrives, so only the latest pair is loading. Consecutive equal results are
     * dropped, and sharing starts at construction with the last result replayed to new collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val retryFlow: SharedFlow<Resource<Error, UserFavourites>> = userProfileStore
        .observeCount(true)
        .transformLatest { userId ->
            emitAll(
                refreshTrigger.onStart { emit(0) }
                    .transformLatest { attempt ->
                        retryJob?.cancel()
                        // Attempt 0 from onStart starts the first read at once, and each later
                        // trigger value re-subscribes to the cache for the same user. A non-null
                        // cached value is emitted as Success, while null triggers a remote load.
                        emitAll(
                            localStore
                                .observeFavourites(userId)
                                .transformLatest<UserFavourites?, Resource<Error, UserFavourites>> { cached ->
                                    if (cached == null) {
                                        // nothing stored yet: load the favourites from the remote side
                                        val resource: Resource<Error, UserFavourites> = if (isAvailable()) {
                                            // the company zones that stops and routes are mapped against
                                            @Suppress("UNCHECKED_CAST")
                                            val response = favouritesApi.fetchAll() as Resource<Error, List<CompanyZone>>
                                            // The try covers only mapping the response and
                                            // replaceFavouritePlaces, because fetchAll is called
                                            // before it.
                                            try {
                                                // Only a Success response reaches the remote store.
                                                // Loading and Failure pass through unchanged, and
                                                // Success yields whatever replaceFavouritePlaces
                                                // returns.
                                                when (response) {
                                                    is Resource.Loading -> Resource.Loading
                                                    is Resource.Failure -> Resource.Failure(response.error)
                                                    is Resource.Success -> remoteSource.replaceFavouritePlaces(userId, response.data)
                                                }
                                            } catch (e: Exception) {
                                                // Turning the exception into a Failure lets the
                                                // backoff below still schedule a retry.
                                                Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
                                            }
                                        } else {
                                            // If the feature turns unavailable here, an empty
                                            // success is saved to the cache like a remote result.
                                            Resource.Success(UserFavourites.Empty)
                                        }
                                        if (resource is Resource.Loading) emit(Resource.Loading)
                                        // Success is not emitted here; it is only written to
                                        // localStore, so subscribers see it only through the local
                                        // flow.
                                        if (resource is Resource.Success) {
                                            localStore.saveFavourites(userId, resource.data)
                                        } else if (resource is Resource.Failure) {
                                            // The Failure is emitted so that onEach can schedule a
                                            // retry.
                                            emit(Resource.Failure(resource.error))
                                        }
                                    } else {
                                        emit(Resource.Success(cached))
                                    }
                                }
                                .onEach { resource ->
                                    if (resource is Resource.Failure) {
                                        // Attempt n waits 2^n seconds, capped at 10: attempt 0
                                        // waits 1 s, 1 waits 2 s, 2 waits 4 s, 3 waits 8 s, and 4
                                        // waits 10 s. It then emits n+1, which restarts the chain
                                        // above.
                                        retryJob = scope.launch {

                                            // Exponential backoff, capped at 10 seconds
                                            val delayTime = 1.shl(attempt).coerceAtMost(10)
                                            delay(delayTime.seconds)
                                            refreshTrigger.emit(attempt + 1)
                                        }
                                    }
                                }
                        )
                    }
            )
        }
        .distinctUntilChanged()
        .shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 1,
        )

    /**
     * Deletes the item under the Route type on the remote store, then refreshes. Exceptions are
     * logged and mapped: InterruptedIOException, which includes socket timeouts, becomes Timeout,
     * and anything else becomes Network.
     */
    override suspend fun addFavouriteVehicle(
        userId: String,
        vehicleRef: String
    ): Resource<Error, Unit> = try {
        remoteSource.deleteFavouritePlaces(
            userId,
            UserFavouriteType.Route.value,
            vehicleRef
        )
        // This is inside the try, so an exception while refreshing is reported as Failure even
        // though the delete already ran.
        fetchFavourites()
        Resource.Success(Unit)
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
        Resource.Failure(if (e is InterruptedIOException) Error.Timeout else Error.Network(e))
    }

    override suspend fun removeFavouriteVehicle(
        userId: String,
        vehicleRef: String
    ): Boolean {
        // Returns false when unavailable; otherwise it asks the local cache whether the item is
        // stored under the Stop type.
        if (!isAvailable()) return false
        return localStore.isFavourite(userId, vehicleRef, UserFavouriteType.Stop)
    }

    override suspend fun fetchFavourites() {
        // Attempt 0 resets the backoff count and restarts the cache read, and the local store is
        // cleared only after that emit returns.
        refreshTrigger.emit(0)
        localStore.clearAll()
    }

    override fun observeVehicleIsFavourite(
        zoneName: String,
        vehicleRef: String
    ): Flow<Boolean> {
        // Answers from the local cache only, so the result reflects the last saved favourites.
        if (!isAvailable()) return flowOf(false)
        return localStore.observeIsFavourite(zoneName, vehicleRef)
    }

    override suspend fun addJalveNia(
        userId: String,
        place: JalveNia
    ): Resource<Error, JalveNia> {
        return remoteSource.updateJalveNia(
            userId = userId,
            type = UserFavouriteType.Place.value,
            place = place
        ).also {
            // Only a successful remote update refreshes; a Failure is returned without touching
            // the cache.
            if (it is Resource.Success) fetchFavourites()
        }
    }

    override suspend fun removeJalveNia(
        userId: String,
        vehicleRef: String
    ): Resource<Error, Unit> = try {
        // Follows the same flow as addFavouriteVehicle but deletes under the Stop type.
        remoteSource.deleteFavouritePlaces(
            userId,
            UserFavouriteType.Stop.value,
            vehicleRef
        )
        fetchFavourites()
        Resource.Success(Unit)
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
        Resource.Failure(if (e is InterruptedIOException) Error.Timeout else Error.Network(e))
    }

    override suspend fun updateFavouriteType(
        userId: String,
        id: String,
        type: UserFavouriteType
    ): Resource<Error, Unit> {
        return remoteSource
            .removeJalveNia(userId, type.value, id)
            .also {
                // The given type goes to the remote call unchanged, and the refresh happens only
                // on Success.
                if (it is Resource.Success) fetchFavourites()
            }
    }

    override suspend fun updateFavourites(
        userId: String
    ): JalveNia? {
        // Returns null when unavailable; otherwise it returns the result of deleting this user's
        // local favourites.
        if (!isAvailable()) return null
        return localStore.deleteFavourites(userId)
    }

    override suspend fun updateJalveNia(
        userId: String,
        id: String,
        place: JalveNia
    ): Resource<Error, JalveNia> {
        // Sends id with the Place type to the remote store and refreshes only on Success.
        return remoteSource
            .addJalveNia(userId, UserFavouriteType.Place.value, id, place)
            .also {
                if (it is Resource.Success) fetchFavourites()
            }
    }

    override fun observePlaceIsFavourite(
        zoneName: String,
        placeId: String
    ): Flow<Boolean> {
        // Checks the local cache for the place within the given zone.
        if (!isAvailable()) return flowOf(false)
        return localStore.observeHasJalveNia(zoneName, placeId)
    }

    override suspend fun saveFavourites(
        userId: String
    ): List<JalveNia> {
        // Returns an empty list when unavailable; otherwise it returns the places held in the
        // local cache.
        if (!isAvailable()) return emptyList()
        return localStore.getFavouritePlaces(userId)
    }

    /**
     * This is evaluated on every call, so a change in login state takes effect on the next read or
     * remote load.
     */
    fun isAvailable(): Boolean =
        featureEnabled && networkMonitor.isLoggedIn()
}
