/*
 * Centers the map on the last stored coordinate, and does nothing when none is stored.
 */
package app.meep.map

internal class LoadCoordinateSuspend(private val viewModel: RealtimeScreenViewModel) {
    suspend operator fun invoke() {
        viewModel.tokenStore.placeSource.lastCoordinate()?.also {
            viewModel.emitCommand(MapEffect.CenterIntoUserLocationEffect(currentLocation = it))
        }
    }
}
