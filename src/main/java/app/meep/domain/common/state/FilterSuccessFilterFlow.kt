/*
 * Exposes an upstream Resource flow as a flow of successes: each collect runs the upstream anew
 * and relays Resource.Success values, dropping Loading and Failure.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSuccessFilterFlow(
    private val upstream: Flow<Resource<*, *>>
) : Flow<Resource.Success<*>> {

    override suspend fun collect(
        collector: FlowCollector<Resource.Success<*>>
    ) {
        upstream.collect { value ->
            if (value is Resource.Success<*>) {
                collector.emit(value)
            }
        }
    }
}
