/*
 * Writes a coordinate into the view model's map state as its default center. The copy keeps every
 * other map state field unchanged.
 */
package app.meep.tripcontrol

import app.meep.domain.models.coordinate.Coordinate

private suspend fun updateCenterCoordinate(
    viewModel: TripReservationViewModel,
    coordinate: Coordinate
) {
    viewModel.updateMapState { state ->
        state.copy(
            defaultCenter = coordinate,
        )
    }
}

/** Each center the zone gives becomes the map's default center. */
internal class UpdateCenterCoordinateCoroutine(
    private val viewModel: TripReservationViewModel,
) : suspend (Coordinate) -> Unit {
    override suspend fun invoke(coordinate: Coordinate) = updateCenterCoordinate(viewModel, coordinate)
}
