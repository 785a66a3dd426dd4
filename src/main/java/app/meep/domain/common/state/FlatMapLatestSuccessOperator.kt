/*
 * Turns one Resource into a flow and drains it into a collector; only success data reaches the
 * transform, while Loading and Failure pass through as one-item flows.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class FlatMapLatestSuccessOperator(
    private val transform: (Any?) -> Flow<*>
) {

    suspend fun invoke(
        collector: FlowCollector<Any?>,
        resource: Resource<*, *>
    ) {
        val flow: Flow<*> = when (resource) {

            is Resource.Loading -> flowOf(Resource.Loading)

            is Resource.Success<*> -> transform(resource.data as Any?)

            is Resource.Failure<*> -> flowOf(
                Resource.Failure(resource.error)
            )
        }

        // emitAll suspends until the chosen flow completes.
        collector.emitAll(flow)
    }
}
