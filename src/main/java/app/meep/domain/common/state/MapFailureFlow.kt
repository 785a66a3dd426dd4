package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lazily rewrites each upstream Failure error with map; nothing runs until collected.
 */
internal class MapFailureFlow<T, E, F>(
    private val upstream: Flow<Resource<T, E>>,
    private val map: (E) -> F,
) : Flow<Resource<T, F>> {

    override suspend fun collect(collector: FlowCollector<Resource<T, F>>) {
        upstream.collect(MapFailureCollector(collector, map))
    }
}
