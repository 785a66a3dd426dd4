/*
 * Publishes Unit events; the constructor emits one asynchronously on the given dispatcher, and
 * replay keeps the latest for later collectors.
 */
package zones

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ZoneEventEmitter(dispatcher: CoroutineDispatcher) {
    /**
     * Public and mutable, so other code holding this emitter can emit further events.
     */
    val events = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0
    )

    /**
     * Read-only view of events; a collector that starts before the initial emit finishes waits for
     * it.
     */
    val flow: SharedFlow<Unit> = events.asSharedFlow()

    init {
        // Emits one initial event, replayed to every new collector
        CoroutineScope(SupervisorJob() + dispatcher).launch { events.emit(Unit) }
    }
}
