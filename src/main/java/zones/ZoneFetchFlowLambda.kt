/*
 * Forwards into the given collector the Loading-then-result sequence from a ZoneFetchCollector
 * built anew on each call.
 */
package zones

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ZoneFetchFlowLambda(
    private val context: ZoneFetchContext,
    private val regionId: String,
    private val zoneKey: String,
) {
    /**
     * trigger is never read, so every call starts a new fetch whatever it holds.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Error, Any?>>, trigger: Unit) {
        // emitAll suspends until the inner flow finishes, after its result or Failure.
        collector.emitAll(flow {
            ZoneFetchCollector(
                context = context,
                regionId = regionId,
                zoneKey = zoneKey,
            ).collect(this)
        })
    }
}
