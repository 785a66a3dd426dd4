/*
 * A Flow that does no work until it is collected. Each collect runs upstream through a fresh
 * MapSuccessCollector, so success data is mapped as it arrives.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapSuccessFlow<T, U, E>(
    private val upstream: Flow<Resource<E, T>>,
    private val map: suspend (T) -> U,
) : Flow<Resource<E, U>> {

    override suspend fun collect(collector: FlowCollector<Resource<E, U>>) {
        upstream.collect(MapSuccessCollector(collector, map))
    }
}
