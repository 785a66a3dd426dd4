package app.booking.ui

import app.meep.domain.models.Place
import kotlinx.coroutines.delay

class DelayedCoordinateEmitter(
    private val useDelay: Boolean,
    private val viewModel: app.booking.ui.ReserveViewModel,
    private val origin: Place,
    private val destination: Place,
) {
    suspend operator fun invoke() {
        // Gives the screen a moment to settle before showing the route.
        if (useDelay) {
            // Half a second; with useDelay false the route command goes out at once.
            delay(500L)
        }
        viewModel.emitCommand(MapEvent.CenterIntoJourney(origin.coordinate, destination.coordinate))
    }
}
