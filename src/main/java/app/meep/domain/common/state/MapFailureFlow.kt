/*
 * A Flow that does no work until it is collected. Each collect runs upstream through a fresh
 * MapFailureCollector, so errors are mapped as they arrive.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapFailureFlow<T, E, F>(
    private val upstream: Flow<Resource<E, T>>,
    private val map: (E) -> F,
) : Flow<Resource<F, T>> {

    override suspend fun collect(collector: FlowCollector<Resource<F, T>>) {
        upstream.collect(MapFailureCollector(collector, map))
    }
}
