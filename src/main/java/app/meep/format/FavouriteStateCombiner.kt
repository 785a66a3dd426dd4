/*
 * Presents a StateFlow whose value is read from factory on each access. collect instead subscribes
 * to the context flow, drops consecutive duplicates, and shares the result through stateIn in a
 * scope tied to that collection.
 */
package app.meep.format

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class FavouriteStateCombiner<T>(
    private val factory: FavouriteStateSource<*, T>,
    private val context: FavouriteStateMapper<*, T>,
) : StateFlow<T> {

    override val replayCache: List<T>
        get() = listOf(value)

    /**
     * Read anew on each access.
     */
    override val value: T
        get() = factory.invoke()

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        coroutineScope {
            context.distinctUntilChanged().stateIn(this).collect(collector)
        }
    }
}
