package app.meep.tripcontrol

import app.meep.domain.models.coordinate.Coordinate

internal class CoordinateFetchLambda(private val viewModel: TripReservationViewModel) {
    /**
     * Centers the view only when a coordinate is available; a null result emits nothing.
     */
    suspend operator fun invoke() {
        val coordinate: Coordinate? = viewModel.coordinateProvider
            .placeSource
            .getCoordinate()

        if (coordinate != null) {
            viewModel.emitCommand(ViewCommand.CenterToCoordinate(coordinate))
        }
    }
}
