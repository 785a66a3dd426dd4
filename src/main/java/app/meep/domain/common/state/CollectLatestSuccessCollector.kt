/*
 * Passes to the downstream collector only values that are Resource.Success; every other value is
 * dropped.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.FlowCollector

class CollectLatestSuccessCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Resource.Success<*>) {
            downstream.emit(value)
        }
    }
}
