/*
 * Adapts the leg's status stream into statuses paired with their zone actions, and serves as the
 * block of a flow builder. Failure and Loading pass straight through, while each Success triggers
 * an actions fetch for its company zone, and every result of that fetch is wrapped with the same
 * status.
 */
package app.meep.reserve2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.tripplan.TripStatusWithActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapStatusLambda(private val flow: Flow<Resource<Error, TripStatus>>,
    private val context: LegReserveContext,
    private val token: String
) : suspend (FlowCollector<Resource<Error, TripStatusWithActions>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Error, TripStatusWithActions>>) {
        // Collection is sequential, so the next upstream status waits until the actions flow for
        // the current one completes, and fetchZonesFlow emits only once.
        flow.collect {
            when (it) {
                is Resource.Failure -> collector.emit(Resource.Failure(it.error))
                is Resource.Loading -> collector.emit(Resource.Loading)
                is Resource.Success -> {
                    val reserveData = it.data
                    // A status without a company zone still fetches actions, using an id built
                    // from an empty string.
                    context.tripStatusSource
                        .fetchZonesFlow(
                            reserveData.companyZone?.id ?: CompanyZoneId(""),
                            token
                        )
                        .collect { result ->
                            val transformedResult = when (result) {
                                is Resource.Failure -> Resource.Failure(result.error)
                                Resource.Loading -> Resource.Loading
                                is Resource.Success -> Resource.Success(TripStatusWithActions(reserveData, result.data))
                            }
                            collector.emit(transformedResult)
                        }
                }
            }
        }
    }
}
