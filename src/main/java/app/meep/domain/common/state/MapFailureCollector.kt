/*
 * Wraps a downstream collector so that each upstream Resource is passed on with its error
 * converted by map. Loading is passed on as is, and Success is rebuilt with the same data.
 */
package app.meep.domain.common.state

import app.meep.domain.common.state.Resource.Failure
import app.meep.domain.common.state.Resource.Loading
import app.meep.domain.common.state.Resource.Success
import kotlinx.coroutines.flow.FlowCollector

@Suppress("detekt.UNCHECKED_CAST")
internal class MapFailureCollector<T, E, F> constructor(
    private val downstream: FlowCollector<Resource<F, T>>,
    private val map: (E) -> F,
) : FlowCollector<Resource<E, T>> {

    override suspend fun emit(value: Resource<E, T>) {
        // Only the Failure branch calls map. The whole result is then cast to Resource<F, T>
        // without a runtime check.
        val mapped = when (value) {
            is Loading -> Loading
            is Success -> Success(value.data)
            is Failure -> Failure(map(value.error))
        } as Resource<F, T>
        downstream.emit(mapped)
    }
}
