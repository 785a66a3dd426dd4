/*
 * Collector whose emit drops every value, so a flow runs only for side effects.
 */
package flow.internal

import kotlinx.coroutines.flow.FlowCollector

object DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
