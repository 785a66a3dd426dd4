/*
 * Builds a line pattern enriched with realtime stop times. The pattern is read from the local
 * source; on a miss it is fetched remotely, stored, then re-read. It is then combined with stop
 * times and mapped. One mutex serializes the calls, so concurrent requests cannot interleave their
 * check, fetch and save steps.
 */
package app.meep.linepattern

import api.ZoneApi
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.stop.toLinePatternWithStopRealtimeInfo
import sources.LinePatternSource
import sources.StopRemoteSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.AppLogger

internal class LinePatternWithStopRepository(
    private val remoteSource: StopRemoteSource,
    private val localSource: LinePatternSource,
) : ZoneApi {

    /**
     * Held for the whole of submitZone; withLock releases it on the early returns below as well.
     */
    private val mutex = Mutex()

    override suspend fun submitZone(
        lineId: String,
        patternId: String,
        stopId: String?,
        trips: Boolean,
    ): Resource<Error, LinePatternWithStopRealtimeInfo> = mutex.withLock {
        val t = coroutineScope {
            try {
                val head = localSource.findPattern(patternId)
                // A local hit is returned at once. Otherwise the successful result is whatever the
                // local source yields after the remote pattern is saved.
                return@coroutineScope if (head != null) Resource.Success(head) else {
                    when (val r = remoteSource.getLinePattern(lineId, patternId)) {
                        is Resource.Success -> localSource.saveLinePattern(r.data)
                        is Resource.Failure -> return@coroutineScope Resource.Failure(r.error)
                        is Resource.Loading -> return@coroutineScope Resource.Loading
                    }
                    localSource.findPattern(patternId)
                        ?.let { Resource.Success(it) }
                        ?: Resource.Failure(app.meep.domain.common.state.Error.NotFound)
                }
            } catch (e: Exception) {
                AppLogger.instance.logThrowable(e)
                Resource.Failure(app.meep.domain.common.state.Error.Unknown(e))
            }
        }
        val line = when (t) {
            is Resource.Success -> t.data
            is Resource.Failure -> return Resource.Failure(t.error)
            is Resource.Loading -> return Resource.Loading
        }

        val tripId = line.trips.firstOrNull()?.id
        // A given stopId takes precedence over the trips flag. Without it, the first trip's id is
        // used only when trips is true. Any non-Success reply from getStopTimes counts as no data.
        val timelines = when {
            stopId != null ->(remoteSource.getStopTimes(lineId, stopId) as? Resource.Success)?.data

            trips.not() || tripId == null -> null

            else -> (remoteSource.getStopTimes(lineId, tripId) as? Resource.Success)?.data
        } ?: List(line.stops.size) { null } // no realtime data: one empty slot per stop

        // Example: a pattern with 3 stops, no stopId and trips false gives timelines [null, null,
        // null]. A null mapping result becomes NotFound.
        val lineMapper = line.toLinePatternWithStopRealtimeInfo(timelines)
        lineMapper?.let { Resource.Success(it) } ?: Resource.Failure(app.meep.domain.common.state.Error.NotFound)
    }
}
