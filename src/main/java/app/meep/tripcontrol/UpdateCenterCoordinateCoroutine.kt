package app.meep.tripcontrol

import app.meep.domain.models.coordinate.Coordinate

private suspend fun updateCenterCoordinate(
    viewModel: TripReservationViewModel,
    coordinate: Coordinate
) {
    // Only defaultCenter changes; the map itself is not moved here.
    viewModel.updateState2 { state ->
        state.copy(
            defaultCenter = coordinate,
        )
    }
}
