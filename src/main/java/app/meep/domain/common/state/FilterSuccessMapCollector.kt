package app.meep.domain.common.state

import kotlinx.coroutines.flow.FlowCollector

class FilterSuccessMapCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    /**
     * A non-success value throws ClassCastException here, so this must follow a success filter.
     */
    override suspend fun emit(value: T) {
        // Values reaching here have already been filtered to Resource.Success
        val success = value as Resource.Success<*>
        downstream.emit(success.data as Any?)
    }
}
