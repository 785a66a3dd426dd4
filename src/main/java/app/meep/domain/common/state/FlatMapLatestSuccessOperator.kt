package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import sl.i_2

class FlatMapLatestSuccessOperator(
    private val transform: (Any?) -> Flow<*>
) {

    suspend fun invoke(
        collector: FlowCollector<Any?>,
        resource: Resource<*>
    ) {
        // Only success is transformed; loading and failure are re-emitted as single-value flows,
        // with failure rebuilt around the same error.
        val flow: Flow<*> = when (resource) {

            is Resource.Loading -> i_2(Resource.Loading)

            is Resource.Success<*> -> transform(resource.data as Any?)

            is Resource.Failure<*> -> i_2(
                Resource.Failure(resource.error)
            )
        }

        collector.emitAll(flow)
    }
}
