package app.search.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the values that differ from [skipped].
class SkipValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val skipped: Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if T is not Boolean, so this collector only works for
        // Boolean flows.
        if ((value as Boolean) != skipped) {
            downstream.emit(value)
        }
    }
}
