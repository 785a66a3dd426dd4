package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSuccessMapFlow(
    private val upstream: Flow<Resource<*, *>>
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Any Loading or Failure value throws ClassCastException and ends collection.
        upstream.collect { value ->
            // Every upstream value is expected to be a Resource.Success
            collector.emit((value as Resource.Success<*>).data as Any?)
        }
    }
}
