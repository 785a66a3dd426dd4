/*
 * Suspends until the view-model state carries a trip status, reads the first commandFlow value,
 * and sends one route command. If state ends without a trip status, nothing is sent.
 */
package app.meep.vtc

import app.meep.domain.models.tripplan.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class VehicleCoordinateUpdater(private val viewModel: TripPlanViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
            .firstOrNull { it.tripStatus != null } ?: return
        val tripStatus = state.tripStatus ?: return

        val vehicleState = viewModel.commandFlow.firstOrNull()
        val vehicleCoordinate = vehicleState?.info?.coordinate
        // Without a vehicle coordinate the route uses pickup and dropoff; otherwise dropoff while
        // InProgress, else pickup, each paired with the vehicle coordinate.
        if (vehicleCoordinate == null) {
            viewModel.sendRouteCommand(tripStatus.pickup, tripStatus.dropoff)
        } else if (tripStatus.status is Status.InProgress) {
            viewModel.sendRouteCommand(tripStatus.dropoff, vehicleCoordinate)
        } else {
            viewModel.sendRouteCommand(tripStatus.pickup, vehicleCoordinate)
        }
    }
}
