/*
 * Supplies a pattern's stops as a suspend function object. The local cache is checked first. On a
 * miss, stops fetched by line and direction are cached and then read back. Failure and Loading
 * from the fetch pass through unchanged, and any exception is logged and returned as Unknown.
 */
package app.meep.linepattern

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.logging.AppLogger
import app.meep.domain.models.stop.Stop

internal class PatternStopsLookup(
    val repository: DefaultPageRepository,
    val patternId: String,
    val lineId: String,
    val directionId: String,
    val tripId: String
) : suspend () -> Resource<Error, List<Stop>> {
    override suspend fun invoke(): Resource<Error, List<Stop>> { return try {
        repository.localCache.loadStops(patternId)?.let {
            return Resource.Success(it)
        }

        when (val result = repository.pageStore.getStops(lineId, directionId)) {
            is Resource.Success -> {
                repository.localCache.saveStops(tripId, result.data)
            }

            is Resource.Failure -> {
                return Resource.Failure(result.error)
            }

            Resource.Loading -> {
                return Resource.Loading
            }
        }

        // The result comes from this cache read, not from the fetched list directly; finding
        // nothing here gives NotFound.
        repository.localCache.loadStops(patternId)?.let { Resource.Success(it) }
            ?: Resource.Failure(app.meep.domain.common.state.Error.NotFound)
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
        Resource.Failure(app.meep.domain.common.state.Error.Unknown(e))
    }
    }
}
