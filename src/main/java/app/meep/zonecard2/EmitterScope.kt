package app.meep.zonecard2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import pl.C_2
import pl.Q0_2

class EmitterScope(dispatcher: C_2) {
    /**
     * The scope's context joins Q0_2.a() with the given dispatcher; the dispatcher, added last,
     * overrides any dispatcher already in it.
     */
    val scope = CoroutineScope(Q0_2.a() + dispatcher)

    /**
     * No replay, so collectors only see values emitted after they subscribe.
     */
    val channel = MutableSharedFlow<Boolean>()
}
