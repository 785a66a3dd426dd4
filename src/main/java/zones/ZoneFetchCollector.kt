/*
 * Emits Loading, then the timetable fetched for regionId and zoneKey, so a collector sees progress
 * before the result.
 */
package zones

import app.logging.AppLogger
import app.continuations.ErrorMapper
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import kotlinx.coroutines.flow.FlowCollector

class ZoneFetchCollector(
    private val context: ZoneFetchContext,
    private val regionId: String,
    private val zoneKey: String,
) {
    suspend fun collect(collector: FlowCollector<Resource<Error, Any?>>) {
        collector.emit(Resource.Loading)
        try {
            // A thrown Exception replaces the result with a Failure, which ends the sequence with
            // a value.
            collector.emit(context.remoteSource.fetchTimetable(regionId, zoneKey))
        } catch (throwable: Exception) {
            // The throwable is passed as both arguments, with the shared AppLogger instance.
            val error = AppLogger.instance.let { logger -> ErrorMapper.toUnknownError(logger, throwable, throwable) }
            collector.emit(Resource.Failure(error))
        }
    }
}
