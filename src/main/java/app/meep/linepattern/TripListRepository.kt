/*
 * Returns the patterns for a line and pattern, preferring the local source and falling back to the
 * remote source. The remote result is stored and then read back locally. Remote Failure and
 * Loading are returned unchanged, and exceptions are logged and wrapped as Unknown.
 */
package app.meep.linepattern

import api.ZoneUpdateApi
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.stop.Pattern
import sources.LinePatternSource
import sources.StopRemoteSource
import kotlinx.coroutines.coroutineScope
import app.logging.AppLogger

internal class TripListRepository(
    private val remoteSource: StopRemoteSource,
    private val localSource: LinePatternSource,
) : ZoneUpdateApi {
    override suspend fun updateZone(lineId: String, patternId: String): Resource<Error, List<Pattern>> =
        coroutineScope {
            try {
                // An empty cached list counts as a miss, so it triggers a remote fetch instead of
                // being returned.
                localSource.getPatterns(patternId)?.takeIf { it.isNotEmpty() }?.let {
                    return@coroutineScope Resource.Success(it)
                }

                when (val result = remoteSource.getPatterns(lineId, patternId)) {
                    is Resource.Success -> {
                        localSource.savePatterns(result.data)
                    }

                    is Resource.Failure -> {
                        return@coroutineScope Resource.Failure(result.error)
                    }

                    Resource.Loading -> {
                        return@coroutineScope Resource.Loading
                    }
                }

                // Unlike the first lookup, this read accepts an empty list as Success; only null
                // gives NotFound.
                localSource.getPatterns(patternId)?.let { Resource.Success(it) }
                    ?: Resource.Failure(app.meep.domain.common.state.Error.NotFound)
            } catch (e: Exception) {
                AppLogger.instance.logThrowable(e)
                Resource.Failure(app.meep.domain.common.state.Error.Unknown(e))
            }
        }
}
