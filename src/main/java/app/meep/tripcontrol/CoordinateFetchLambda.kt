/*
 * Asks the view model's place source for a coordinate and, when one comes back, emits a command to
 * center the view on it; a null result emits nothing.
 */
package app.meep.tripcontrol

import app.meep.tripcontrol.ActionState as ViewCommand
import app.meep.domain.models.coordinate.Coordinate

internal class CoordinateFetchLambda(private val viewModel: TripReservationViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val coordinate: Coordinate? = viewModel.coordinateProvider
            .placeSource
            .fetchCoordinate()

        if (coordinate != null) {
            viewModel.emitCommand(ViewCommand.CenterToCoordinate(coordinate))
        }
    }
}
