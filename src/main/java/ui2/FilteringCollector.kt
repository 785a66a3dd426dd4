/*
 * Adapts a CardEvent collector to a flow of any type, passing on only values that are CardEvent
 * and silently dropping the rest.
 */
package ui2

import cards.CardEvent
import kotlinx.coroutines.flow.FlowCollector

fun <T : Any> filteringCollector(flowCollector: FlowCollector<CardEvent>): FlowCollector<T> {
    return FlowCollector { value ->
        when (value) {
            is CardEvent -> flowCollector.emit(value)
        }
    }
}
