/*
 * Filters emissions so the wrapped collector receives only Resource.Success values, unchanged;
 * anything else is discarded without error.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.FlowCollector

class FilterSuccessFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Resource.Success<*>) {
            downstream.emit(value)
        }
    }
}
