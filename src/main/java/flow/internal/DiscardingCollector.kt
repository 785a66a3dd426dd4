package flow.internal

import sl.FlowCollector

/**
 * Collector whose emit returns at once and keeps nothing.
 */
object DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
