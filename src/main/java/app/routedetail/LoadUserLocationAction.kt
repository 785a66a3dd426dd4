package app.routedetail

/**
 * Loads the user's current location and emits a command to center the map at that location.
 */
class LoadUserLocationAction(private val viewModel: RouteDetailViewModel) {
    /**
     * Does nothing when no last location is known; the map stays where it is.
     */
    suspend operator fun invoke() {
        viewModel.placeSourceWrapper.placeSource.fetchCoordinate()?.let { coordinate ->
            viewModel.emitCommand(
                MapEvent.CenterIntoLocation(coordinate),
            )
        }
    }
}
