/*
 * Reacts to each trip-status resource. On success it compares the new status with the view model's
 * current one to send finish or route commands, or to start realtime vehicle tracking. It then
 * emits a screen command and launches TripStatusIoLambda on the IO scope. On failure it schedules
 * a delayed emit.
 */
package app.meep.vtc

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class TripStatusCollector(private val viewModel: TripPlanViewModel) :
    suspend (Resource<Error, TripStatus>) -> Unit {
    override suspend fun invoke(value: Resource<Error, TripStatus>) {
        val resource = value
        if (resource is Resource.Success) {
            val tripStatus = resource.data

            val previousTripStatus = viewModel.currentState.tripStatus

            when {
                // Fires only on the transition into a finished status. Because when takes the
                // first match, a first status that is already finished skips the route and
                // realtime setup.
                tripStatus.status.isFinished() && (previousTripStatus?.status?.isFinished() != true) -> {
                    viewModel.emitCommand(VtcCommand.TripFinished(tripStatus))
                }
                previousTripStatus == null -> {
                    // On the first status the pickup-to-dropoff route is sent unless the trip is
                    // OnItsWay and commandFlow already holds a vehicle state.
                    val shouldSendInitialRouteCommand = tripStatus.status !is Status.OnItsWay
                        || viewModel.commandFlow.value == null

                    if (shouldSendInitialRouteCommand) {
                        viewModel.sendRouteCommand(tripStatus.pickup, tripStatus.dropoff)
                    }

                    tripStatus.companyZone?.takeIf { cz -> cz.hasFeature(CzFeature.REALTIME) }?.let { cz ->
                        val pickup = tripStatus.pickup
                        val dropoff = tripStatus.dropoff

                        viewModel.tripRepository.sessionStore.observeBusLocationById(viewModel.companyZoneLegReserveToken)
                            .onEach(VehicleLocationUpdater(viewModel, dropoff, pickup, cz))
                            .launchIn(viewModel.ioCoroutineScope)
                    }
                }
                // previousTripStatus is non-null here because the prior branch caught null. On
                // entering InProgress the route is re-sent only when a vehicle coordinate is
                // known.
                previousTripStatus.status !is Status.InProgress && tripStatus.status is Status.InProgress -> {
                    val vehicleLocation = viewModel.commandFlow.value?.info?.coordinate

                    if (vehicleLocation != null) {
                        viewModel.sendRouteCommand(tripStatus.dropoff, vehicleLocation)
                    }
                }
            }

            // Runs on every success whichever branch matched above, so any status besides
            // Cancelled or FinishRequested emits BackToIdleScreen.
            when (tripStatus.status) {
                Status.Cancelled -> viewModel.emitCommand(VtcCommand.ShowCancelledScreen(tripStatus.statusMessage))
                Status.FinishRequested -> viewModel.emitCommand(VtcCommand.ShowProcessingScreen)
                else -> viewModel.emitCommand(VtcCommand.BackToIdleScreen)
            }

            viewModel.ioCoroutineScope.launch(block = TripStatusIoLambda(viewModel, tripStatus))
        } else if (resource is Resource.Failure) {
            val error = resource.error
            // Retry after a delay
            viewModel.viewModelScope.launch(block = DelayedEmitLambda(true, viewModel))
        }
    }
}
