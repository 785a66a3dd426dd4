/*
 * Unwraps a stream of successful zone resources into plain Zone values, emitting one Zone for each
 * upstream item in the same order. ZoneCenterResolver stacks it on top of ResourceFilterFlow.
 */
package place.location

import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoneDataFlow(val upstream: ResourceFilterFlow) : Flow<Zone> {

    override suspend fun collect(collector: FlowCollector<Zone>) {
        upstream.collect(ZoneDataCollector(collector))
    }

    private class ZoneDataCollector(
        private val collector: FlowCollector<Zone>
    ) : FlowCollector<Resource.Success<Zone>> {
        /**
         * No filtering happens here, because ResourceFilterFlow has already dropped every
         * non-Success value.
         */
        override suspend fun emit(value: Resource.Success<Zone>) {
            collector.emit(value.data)
        }
    }
}
