/*
 * Returns RouterInfo for an id from the local store first; on a miss it fetches the app config
 * remotely, saves it locally and reads it back, so a success always carries what the store
 * returns. One mutex covers the whole lookup, including the network call. Concurrent lookups
 * therefore run one after another, and a second caller for the same id finds the entry the first
 * one saved instead of fetching again. Any exception from either source is logged and returned as
 * Error.Unknown.
 */
package app.data.routing

import app.config.source.AppConfigSource
import app.config.source.RouterInfoStore
import app.lookup.ThemeLookup
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.RouterInfo
import app.logging.AppLogger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RouterInfoRepository(
    private val remoteSource: AppConfigSource,
    private val localSource: RouterInfoStore,
) : ThemeLookup {

    /**
     * The lock is held across the suspending remote fetch, so every lookup, whatever its id, waits
     * behind a slow fetch.
     */
    private val mutex = Mutex()

    override suspend fun lookupTheme(id: String): Resource<Error, RouterInfo> =
        mutex.withLock {
            coroutineScope {
                try {
                    // Step 1: Try local cache
                    val localResult = localSource.loadRouterInfo(id)
                    if (localResult != null) {
                        return@coroutineScope Resource.Success(localResult)
                    }

                    // Step 2: Fetch from remote
                    when (val remoteResult = remoteSource.fetchAppConfig(id)) {
                        is Resource.Success -> {
                            val config = remoteResult.data

                            // Step 3: Save to local
                            localSource.saveRouterInfo(config, id)

                            // Step 4: Read back from local
                            val newLocalResult = localSource.loadRouterInfo(id)
                            // The re-read returns the stored form rather than the raw remote
                            // config. If it is null, the save left nothing readable for this id,
                            // and that is reported as NotFound.
                            if (newLocalResult != null) {
                                return@coroutineScope Resource.Success(newLocalResult)
                            }

                            // Local cache returned nothing after saving
                            return@coroutineScope Resource.Failure(Error.NotFound)
                        }

                        is Resource.Failure -> {
                            return@coroutineScope Resource.Failure(remoteResult.error)
                        }

                        is Resource.Loading -> {
                            // A Loading result from the remote source is passed through unchanged,
                            // and nothing is saved.
                            return@coroutineScope Resource.Loading
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.instance.logThrowable(e)
                    return@coroutineScope Resource.Failure(Error.Unknown(e))
                }
            }
        }
}
