/*
 * Collector that forwards each value into the producer scope's channel with send, suspending while
 * the channel cannot accept it.
 */
package flow.internal

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class SuspendingCollector<T>(val action: ProducerScope<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action.send(value)
    }
}
