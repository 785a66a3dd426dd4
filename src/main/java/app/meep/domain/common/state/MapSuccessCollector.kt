/*
 * Wraps a downstream collector so that each upstream Resource has its success data converted by
 * the suspending map. Loading and Failure are passed on with their content unchanged.
 */
package app.meep.domain.common.state

import app.meep.domain.common.state.Resource.Failure
import app.meep.domain.common.state.Resource.Loading
import app.meep.domain.common.state.Resource.Success
import kotlinx.coroutines.flow.FlowCollector

@Suppress("detekt.UNCHECKED_CAST")
internal class MapSuccessCollector<T, U, E> constructor(
    private val downstream: FlowCollector<Resource<E, U>>,
    private val map: suspend (T) -> U,
) : FlowCollector<Resource<E, T>> {

    override suspend fun emit(value: Resource<E, T>) {
        // map runs inside emit, so downstream receives nothing until map returns. An exception
        // thrown by map is not caught here.
        val mapped = when (value) {
            is Loading -> Loading
            is Success -> Success(map(value.data))
            is Failure -> Failure(value.error)
        } as Resource<E, U>
        downstream.emit(mapped)
    }
}
