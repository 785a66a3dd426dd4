/*
 * Wraps a suspending block in Resource emissions: Loading first, then the block's result or a
 * Failure.
 */
package app.meep.domain.common.state

import app.continuations.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger

class FlowNewResource(
    private val block: suspend () -> Resource<*, *>
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.Loading)
        try {
            val result = block()
            collector.emit(result)
        } catch (e: Exception) {
            // Exceptions from the block or from emitting its result both land here and become a
            // Failure.
            val error = ErrorMapper.toUnknownError(AppLogger.instance, e, e)
            collector.emit(Resource.Failure(error))
        }
    }
}
