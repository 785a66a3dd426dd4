package app.search.ui

import app.meep.domain.models.Place
import kotlinx.coroutines.CoroutineScope

// Opens the company zone at the place if there is one, otherwise uses the place as destination.
class ResolveDestinationZoneAction(
    private val viewModel: RouteSearchViewModel,
    private val place: Place
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The zone lookup runs before any state change, so the destination stays unchanged while
        // it runs.
        val zone = viewModel.timeProvider.findTransitHubZone(place.coordinate)
        if (zone == null) {
            // Without a zone the place becomes the destination, and an equal origin is cleared.
            viewModel.updateState(SetDestinationClearingOriginLambda(place))
        } else {
            // When a zone is found the state is not updated; the command carries the current
            // origin coordinate, or null if there is no origin.
            viewModel.emitCommand(
                ActionType.DoorToGate(
                    airportCompanyZoneId = zone.id,
                    originCoordinate = viewModel.state.value.origin?.coordinate,
                    destinationCoordinate = place.coordinate,
                )
            )
        }
    }
}
