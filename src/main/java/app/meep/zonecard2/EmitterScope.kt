package app.meep.zonecard2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

class EmitterScope(dispatcher: CoroutineDispatcher) {
    /**
     * The scope's context joins SupervisorJob() with the given dispatcher; the dispatcher, added last,
     * overrides any dispatcher already in it.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * No replay, so collectors only see values emitted after they subscribe.
     */
    val channel = MutableSharedFlow<Boolean>()
}
