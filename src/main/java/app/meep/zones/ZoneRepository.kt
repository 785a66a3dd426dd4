/*
 * Keeps one shared stream of zone state: it serves cached zones when localSource has them, and
 * otherwise loads them, picks a current zone and stores the list back. Each failure waits an
 * exponential delay capped at 10 seconds, then pushes the next attempt number into retryCounter,
 * which rebuilds the load flow. The UserProfileStore calls hand zone id, slug and state reads and
 * writes to localSource. getProfile and updateWithSuffix share one mutex, so their lambdas never
 * overlap.
 */
package app.meep.zones

import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.zone.Zone
import app.zone.ZoneDataLoader
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ZoneRepository(

    private val loadZone: ZoneDataLoader,

    val localSource: app.zone.ZoneRepository,
) : UserProfileStore {
    private val mutex = Mutex()
    /**
     * Carries retry attempt numbers. It has no replay, so the zonesState pipeline must already be
     * collecting it when a retry is emitted.
     */
    private val retryCounter = MutableSharedFlow<Int>()

    /**
     * onStart supplies attempt 0, so the first load runs without any retry. The eager shareIn on
     * Dispatchers.IO starts loading when the repository is built and replays the latest state to
     * each new collector.
     */
    val zonesState: SharedFlow<Resource<Error, List<Zone>>> =
        retryCounter
            .onStart { emit(0) }
            .map { retryAttempts ->
                localSource.getZonesFlow()
                    .transform { cachedData ->
                        if (cachedData != null) {
                            emit(Resource.Success(cachedData))
                        } else {
                            // Runs only when the cache emits null. The loader's result then
                            // decides what goes downstream.
                            val resource = loadZone.loadData()
                            if (resource is Resource.Loading) {
                                emit(Resource.Loading)
                            }
                            // A successful load emits nothing here itself. Collectors see the
                            // zones only when getZonesFlow next emits after updateReserves.
                            if (resource is Resource.Success) {
                                val updatedZones = resource.data
                                // An empty successful list has no default zone; otherwise the
                                // zone flagged default wins, else the first one.
                                val defaultZoneId = updatedZones.firstOrNull { it.isDefault }?.id ?: updatedZones.firstOrNull()?.id
                                // Switch to the default zone unless the stored zone is still among the loaded ones
                                val shouldUpdate =
                                    localSource.getCurrentZoneId().isEmpty() ||
                                            updatedZones.none { it.id == localSource.getCurrentZoneId() }

                                // The current zone is switched before the list is stored. An empty
                                // list leaves it unchanged.
                                if (shouldUpdate && defaultZoneId != null) {
                                    localSource.fetchZoneById(defaultZoneId)
                                }
                                localSource.updateReserves(updatedZones)
                            } else if (resource is Resource.Failure) {
                                emit(Resource.Failure(resource.error))
                            }
                        }
                    }
                    .transform { state ->
                        // The state goes downstream first, so a failure is shown before the retry
                        // cancels this flow.
                        emit(state)
                        if (state is Resource.Failure) {
                            // Attempt 0 waits 1 second, then 2, 4 and 8 seconds. From attempt 4
                            // the wait stays at 10 seconds.
                            val delaySeconds = min(1 shl retryAttempts, 10)
                            delay(delaySeconds.seconds)
                            // Emitting the next attempt makes the upstream map build a fresh load
                            // flow, and flatMapLatest cancels the earlier one, so each
                            // failure triggers exactly one retry.
                            retryCounter.emit(retryAttempts + 1)
                        }
                    }
            }
            .flatMapLatest { it }
            .shareIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, 1)

    /**
     * The lambda receives this repository, and it runs under the mutex shared with
     * updateWithSuffix.
     */
    override suspend fun getProfile(): Resource<*, *> =
        mutex.withLock { LoadDefaultZoneLambda(localSource, loadZone, this)() }

    override fun observeProfile(): Flow<Resource<*, *>> = zonesState

    override suspend fun getDetails(): String = localSource.fetchZones()

    override fun getLocale(): String = localSource.getCurrentZoneId()

    override suspend fun updateLocale(id: String) {
        localSource.fetchZoneById(id)
    }

    override suspend fun updateSettings(identifier: String) {
        localSource.fetchZoneBySlug(identifier)
    }

    /**
     * Suspends until the state flow yields its first non-blank value.
     */
    override suspend fun fetchLocale(): String = observeCount(true).first()

    override fun observeCount(onlyNonBlank: Boolean): Flow<String> = localSource.getStateFlow().let { originalFlow ->
        if (onlyNonBlank) {
            // When filtering is asked for, blank values are dropped and every other value passes
            // through in order. Otherwise the flow is returned as it is.
            flow {
                originalFlow.collect { value ->
                    if (value.isNotBlank()) {
                        emit(value)
                    }
                }
            }
        } else {
            originalFlow
        }
    }

    /**
     * Takes the same lock as getProfile, so a suffix update waits for any running profile load.
     */
    override suspend fun updateWithSuffix(suffix: String): Resource<*, *> =
        mutex.withLock { LoadResourceLambda(this, suffix, loadZone, localSource)() }
}
