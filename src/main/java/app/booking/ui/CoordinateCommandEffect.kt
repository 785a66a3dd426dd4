/*
 * When invoked from a coroutine, asks the itinerary view model to emit an effect centering on the
 * held coordinate.
 */
package app.booking.ui

import app.meep.domain.models.coordinate.Coordinate

internal class CoordinateCommandEffect(
    private val viewModel: ItineraryViewModel,
    private val coordinate: Coordinate,
) {

    internal suspend operator fun invoke() {
        viewModel.emitCommand(BookingEffect.CenterToCoordinate(coordinate = coordinate))
    }
}
