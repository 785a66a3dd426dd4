/*
 * Turns each reserve-with-info resource from the source into one that also carries per-leg action
 * results. Each collect re-collects the source, because this class implements Flow directly. For a
 * Success, one updateSettings call runs per eligible leg, one after another, and only then is a
 * single Success emitted. Loading and Failure values pass through without any API call.
 */
package userAccess

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.ReserveWithActions
import app.reserve.tickets.ReserveWithInfoFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReserveWithActionsFlow(
    private val source: ReserveWithInfoFlow,
    private val deps: Helper
) : Flow<Resource<Error, ReserveWithActions>> {

    override suspend fun collect(collector: FlowCollector<Resource<Error, ReserveWithActions>>) {
        source.collect { res ->
            when (res) {
                is Resource.Success -> {
                    // Holds one entry per leg, in leg order. A leg with no company reserve, or
                    // whose transport mode cannot have actions, gets null.
                    val actionsList =
                        res.data.reserve.reserveLegs.map { leg ->
                            leg.companyZoneLegReserve?.takeIf { leg.transportMode.canHaveActions }
                                ?.let { companyReserve ->
                                    try {
                                        deps.actionsApi.api.updateSettings(companyReserve.token.value)
                                    } catch (e: Exception) {
                                        // A failing call is logged and becomes null for that leg
                                        // only, so the Success is still emitted.
                                        AppLogger.instance.logVerbose("Error getting TripStatus: $e")
                                        null
                                    }
                                }
                        }
                    collector.emit(Resource.Success(ReserveWithActions(
                        reserveWithInfo = res.data,
                        actions = actionsList
                    )))
                }
                is Resource.Loading -> collector.emit(Resource.Loading)
                is Resource.Failure -> collector.emit(res)
            }
        }
    }
}
