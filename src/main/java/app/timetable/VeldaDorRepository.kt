/*
 * Serves timetable info cache-first. It reads the source, fetches on a miss, saves a successful
 * fetch and reads the cache again to build the result. Loading and fetch failures pass straight
 * through without touching the cache. Cancellation is rethrown, and any other exception becomes
 * Error.Unknown.
 */
package app.timetable

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.timetable.VeldaDorInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import remote.RemoteSubmitter
import jalnorio.VeldaDorFetcher
import jalnorio.VeldaDorSource

class VeldaDorRepository(
    val stopCache: VeldaDorSource,
    val timetableService: VeldaDorFetcher,
) : RemoteSubmitter {

    override suspend fun submit(
        cityCode: String,
        stopId: String,
        serviceDate: String?
    ): Resource<Error, VeldaDorInfo> = coroutineScope {
        try {
            val cached = stopCache.getVeldaDor(cityCode, stopId, serviceDate)
            // On a cache hit the fetcher is not called at all.
            if (cached != null)
                return@coroutineScope Resource.Success(cached)

            val fetchResult = timetableService.fetchVeldaDor(cityCode, stopId, serviceDate)

            // Only a Success result is written to the cache. The save passes no serviceDate, while
            // the reread below queries with it. If that reread returns null, the caller gets
            // NotFound.
            when (fetchResult) {
                is Resource.Loading ->
                    return@coroutineScope Resource.Loading

                is Resource.Failure ->
                    return@coroutineScope Resource.Failure(fetchResult.error)

                is Resource.Success -> stopCache.saveVeldaDor(
                    cityCode,
                    stopId,
                    fetchResult.data
                )
            }

            // Read back from the cache after storing the fetched timetable
            val refreshed = stopCache.getVeldaDor(cityCode, stopId, serviceDate)
                ?: return@coroutineScope Resource.Failure(Error.NotFound)

            Resource.Success(refreshed)
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine still stops this call instead of
            // being reported as Unknown.
            throw ex
        } catch (ex: Exception) {
            // Any other exception from cache or fetcher is logged and becomes Unknown rather than
            // propagating.
            AppLogger.instance.logThrowable(ex)
            Resource.Failure(Error.Unknown(ex))
        }
    }
}
