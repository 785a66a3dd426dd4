package app.meep.vtc

import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.CoroutineScope

/** Written from its caller (TripStatusCollector): puts each trip status on the map and in the state (TripStatusUpdateJob). */
internal class TripStatusIoLambda(private val viewModel: TripPlanViewModel, private val tripStatus: TripStatus) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TripStatusUpdateJob(viewModel, tripStatus).run()
}
