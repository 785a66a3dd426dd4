/*
 * Wraps an upstream flow of nullable zone resources and passes on only the Success values,
 * dropping nulls and every other Resource state. Each call to collect starts a new collection of
 * the upstream flow through a private collector that does the filtering.
 */
package place.location

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceFilterFlow(val upstream: Flow<Resource<Error, Zone>?>) : Flow<Resource.Success<Zone>> {

    override suspend fun collect(collector: FlowCollector<Resource.Success<Zone>>) {
        upstream.collect(SuccessFilterCollector(collector))
    }

    private class SuccessFilterCollector(
        private val collector: FlowCollector<Resource.Success<Zone>>
    ) : FlowCollector<Resource<Error, Zone>?> {
        override suspend fun emit(value: Resource<Error, Zone>?) {
            // The is check is false for null, so null values never reach the downstream collector.
            if (value is Resource.Success<Zone>) {
                collector.emit(value)
            }
        }
    }
}
